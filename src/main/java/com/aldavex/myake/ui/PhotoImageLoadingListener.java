/*
 * Links a progress bar to one image load in PhotoActivity. The bar is shown when loading starts
 * and hidden when loading completes or fails.
 */
package com.aldavex.myake.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class PhotoImageLoadingListener implements ImageLoadingListener {
	final PhotoActivity activity;
	private final ProgressBar progressBar;

	PhotoImageLoadingListener(PhotoActivity paramPhotoActivity,
			ProgressBar paramProgressBar) {
		this.activity = paramPhotoActivity;
		this.progressBar = paramProgressBar;
	}

	/**
	 * A cancelled load leaves the bar in its current state.
	 */
	public final void onLoadingCancelled(String paramString, View paramView) {
	}

	public final void onLoadingComplete(String paramString, View paramView,
			Bitmap paramBitmap) {
		// Each callback tolerates a null progress bar, so the listener also works when built
		// without one.
		if (this.progressBar != null)
			this.progressBar.setVisibility(View.GONE);
	}

	public final void onLoadingFailed(String paramString, View paramView,
			FailReason paramFailReason) {
		if (this.progressBar != null)
			this.progressBar.setVisibility(View.GONE);
	}

	public final void onLoadingStarted(String paramString, View paramView) {
		if (this.progressBar != null)
			this.progressBar.setVisibility(View.VISIBLE);
	}
}
