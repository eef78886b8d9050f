package com.aldavex.utils;

import android.widget.ImageView;

final class ImageDisplayTask implements Runnable {
	final BitmapLoadThread bitmapLoadThread;

	private final ImageCallback callback;
	private final ImageView view;
	private final String url;

	ImageDisplayTask(BitmapLoadThread bitmapLoadThread, ImageCallback callback, ImageView view,
			String url) {
		this.bitmapLoadThread = bitmapLoadThread;
		this.callback = callback;
		this.view = view;
		this.url = url;
	}

	public void run() {
		// Reads bitmap from the loader when it runs; it is null if decoding failed. Without a
		// callback the bitmap is set on the view, as on a cache hit.
		if (callback != null) {
			callback.display(view, bitmapLoadThread.bitmap, url);
		} else {
			view.setImageBitmap(bitmapLoadThread.bitmap);
		}
	}
}
