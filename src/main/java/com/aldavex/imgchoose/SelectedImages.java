package com.aldavex.imgchoose;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.aldavex.utils.PhotoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片: the one list of picked images shared by the album, the preview and the publishing
 * screens, and the bitmap helpers they use.
 */
public final class SelectedImages {
	private static final ArrayList<ImageItem> images = new ArrayList<ImageItem>();
	/** 选图界面打开中; the screens reset it when the picker comes back */
	public static boolean pickerOpen = false;

	public static ArrayList<ImageItem> getImages() {
		return images;
	}

	/** 已选图片的路径 */
	public static List<String> getPaths() {
		List<String> paths = new ArrayList<String>();
		for (ImageItem item : images) {
			paths.add(item.getImagePath());
		}
		return paths;
	}

	/** 路径串, each path followed by a comma, as the drafts store it */
	public static String getPhotoPath() {
		StringBuilder sb = new StringBuilder();
		for (ImageItem item : images) {
			sb.append(item.getImagePath()).append(",");
		}
		return sb.toString();
	}

	/**
	 * 压缩图片: the longer side at most 1024, JPEG quality 80, written as a new file in the photo
	 * folder. Returns the new file's path.
	 */
	public static String compressImage(String path) throws IOException {
		Bitmap bitmap = scaleToMaxSize(decodeSampledBitmap(path, 1024, 1024), 1024);
		if (bitmap == null) {
			throw new IOException("cannot decode " + path);
		}
		File file = new File(PhotoUtils.prepare(), "compress_" + System.currentTimeMillis() + ".jpg");
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		} finally {
			out.close();
		}
		return file.getAbsolutePath();
	}

	/**
	 * 按采样率读取图片: the largest power-of-two sample size that keeps both sides at least
	 * reqWidth x reqHeight. Null when the file is missing or no image.
	 */
	public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			return null;
		}
		int sampleSize = 1;
		while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}

	/** 等比缩小, so the longer side is at most max; smaller bitmaps come back unchanged */
	public static Bitmap scaleToMaxSize(Bitmap bitmap, int max) {
		if (bitmap == null) {
			return null;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		if (w <= max && h <= max) {
			return bitmap;
		}
		float scale = (float) max / Math.max(w, h);
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
	}
}
