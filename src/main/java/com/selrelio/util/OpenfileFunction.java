package com.selrelio.util;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * Builds the intent that opens a local file (a voice message, an image) in a viewer app.
 */
public final class OpenfileFunction {

	private OpenfileFunction() {
	}

	/**
	 * Returns a view intent typed from the file's extension (amr and other sound files as audio),
	 * or null when the path is empty or the file does not exist.
	 */
	public static Intent openFile(String filePath) {
		if (filePath == null || filePath.length() == 0) {
			return null;
		}
		File file = new File(filePath);
		if (!file.isFile()) {
			return null;
		}
		String name = file.getName();
		String end = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
		String type;
		if (end.equals("amr") || end.equals("mp3") || end.equals("wav") || end.equals("aac")
				|| end.equals("ogg") || end.equals("m4a")) {
			type = "audio/*";
		} else {
			type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(end);
			if (type == null) {
				type = "*/*";
			}
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(file), type);
		return intent;
	}
}
