/*
 * Serves bitmaps for image views from a map keyed by cropped image path, with soft references so
 * the garbage collector may reclaim them under memory pressure. loadImage shows a cached bitmap
 * directly; otherwise it blanks the view and hands the work to a BitmapLoadThread. putCache stores
 * results, and decodeSampledBitmap reads a file shrunk by a power-of-two sample size.
 */
package com.aldavex.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * 异步加载图片, 并以软引用缓存
 */
public final class AsyncImageActivity extends Activity {

	public Handler handler = new Handler();
	public final String className = this.getClass().getSimpleName();
	/**
	 * Both loadImage and putCache guard access to this map by synchronizing on the map itself.
	 */
	private HashMap<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();

	/**
	 * 先查缓存, 未命中则开线程加载图片
	 */
	public final void loadImage(ImageView imageView, String myakeImageUrl, String croppedImagePath,
			ImageCallback imageCallback) {
		// Returns whenever croppedImagePath is empty, whatever myakeImageUrl holds, because the
		// second clause alone decides the condition.
		if (TextUtils.isEmpty(myakeImageUrl) && TextUtils.isEmpty(croppedImagePath)
				|| TextUtils.isEmpty(croppedImagePath))
			return;
		
		SoftReference<Bitmap> sr;
		synchronized (cache) {
			sr = cache.get(croppedImagePath);
		}
		// A reference whose bitmap has already been collected is treated like a miss.
		if (null != sr) {
			Bitmap bmp = sr.get();
			if (null != bmp) {
				// 命中缓存
				if (null != imageCallback) {
					imageCallback.display(imageView, bmp, croppedImagePath);
				}
				imageView.setImageBitmap(bmp);
				Log.d(className, "hit cache");
				return;
			}
		}
		
		// 没有命中则启动加载线程
		imageView.setImageBitmap(null);
		new BitmapLoadThread(this, croppedImagePath, croppedImagePath, imageCallback, imageView).start();
	}

	public final void putCache(String croppedImagePath, Bitmap bitmap) {
		if (TextUtils.isEmpty(croppedImagePath) || null == bitmap)
			return;
		synchronized (cache) {
			cache.put(croppedImagePath, new SoftReference<Bitmap>(bitmap));
		}
	}

	/**
	 * 按采样率缩小加载图片, 宽高都不超过256
	 * @param imagePath 图片绝对路径
	 * @return 调用者需要自行处理关闭Bitmap
	 */
	public final static Bitmap decodeSampledBitmap(String imagePath) throws IOException {
		BufferedInputStream bis = null;
		BitmapFactory.Options options = null;
		// 缩放图片的采样率
		int simpleSize = 0;
		// 先只读取图片尺寸, 保证不会引起内存溢出
		bis = new BufferedInputStream(new FileInputStream(new File(imagePath)));
		options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// The bounds-only decode fills outWidth and outHeight without allocating pixels but
		// consumes the stream, which is why the file is opened again for the real decode.
		BitmapFactory.decodeStream(bis, null, options);
		bis.close();
		bis = null;

		// Finds the smallest shift that brings both sides to 256 or less; for a 1000x600 image,
		// shift 2 gives 250x150, so inSampleSize becomes 4.
		while ((options.outWidth >> simpleSize) > 256 || (options.outHeight >> simpleSize) > 256) {
			++simpleSize;
		}
		bis = new BufferedInputStream(new FileInputStream(new File(imagePath)));
		options.inSampleSize = (int) Math.pow(2.0D, simpleSize);
		options.inJustDecodeBounds = false;
		try {
			return BitmapFactory.decodeStream(bis, null, options);
		} finally {
			bis.close();
		}
	}

}
