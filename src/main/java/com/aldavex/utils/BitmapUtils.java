package com.aldavex.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

public final class BitmapUtils {

	public static boolean fileExists(String path) {
		return path != null && !"".equals(path) && new File(path).exists();
	}

	/**
	 * Saves the bitmap as "name.jpg" in the photo folder and returns its path, or "" when it
	 * cannot be written.
	 */
	public static String saveBitmap(Bitmap bitmap, String name) {
		File file = new File(PhotoUtils.prepare(), name + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			return file.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
