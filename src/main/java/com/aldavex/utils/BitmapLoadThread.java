/*
 * Decodes an image from a URL on a worker thread, caches it under key, then posts an
 * ImageDisplayTask that gives the result to the callback or the view.
 */
package com.aldavex.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

//  加载Bitmap
final class BitmapLoadThread extends Thread {
	/**
	 * Written by run and read later by ImageDisplayTask; it stays null when decoding throws, and
	 * that null is still cached.
	 */
	Bitmap bitmap;

	private final String key;
	private final ImageCallback callback;
	private final String url;
	private final ImageView view;
	final AsyncImageActivity cache;
	
	BitmapLoadThread(AsyncImageActivity cache,String url, String key, ImageCallback callback,
			ImageView view) {
		this.cache = cache;
		this.url = url;
		this.key = key;
		this.callback = callback;
		this.view = view;
	}

	@Override
	public void run() {
		try {
			bitmap = AsyncImageActivity.decodeSampledBitmap(url);
		} catch (Exception e) {
		}
		cache.putCache(key, bitmap);
		// The display is posted through cache.handler, so it runs off this worker thread.
		cache.handler.post( new ImageDisplayTask(this, callback, view, url));
	}
}
