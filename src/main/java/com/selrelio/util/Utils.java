package com.selrelio.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Image helpers for chat rows.
 */
public final class Utils {

	private Utils() {
	}

	/**
	 * Decodes a local image file, sampled down so that neither side exceeds 800 px. Returns null
	 * when the file is missing or cannot be decoded.
	 */
	public static Bitmap getimage(String srcPath) {
		if (srcPath == null || !new File(srcPath).isFile()) {
			return null;
		}
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(srcPath, opts);
		int sample = 1;
		while (opts.outWidth / sample > 800 || opts.outHeight / sample > 800) {
			sample *= 2;
		}
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = sample;
		return BitmapFactory.decodeFile(srcPath, opts);
	}
}
