package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.InputStream;

/**
 * Bitmap decoding for the remote image views' cache.
 */
public final class BitmapDecoder {

	/** Decodes a cached file at 1/sampleSize of its size; null when it is no image. */
	public static Bitmap decodeFile(File file, int sampleSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
	}

	/** Decodes a downloaded body; null when it is no image. */
	public static Bitmap decodeStream(InputStream in) {
		return BitmapFactory.decodeStream(in);
	}

	/** Lower-case extension of the path's file name ("png"), null when it has none. */
	public static String getFileType(String path) {
		int dot = path.lastIndexOf('.');
		if (dot < 0 || dot < path.lastIndexOf('/')) {
			return null;
		}
		return path.substring(dot + 1).toLowerCase();
	}
}
