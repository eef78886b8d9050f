/*
 * Back button of the preview: finishes only the GalleryActivity and leaves the picker screens
 * beneath it open.
 */
package com.aldavex.imgchoose;

import android.view.View;

final class GalleryBackListener implements View.OnClickListener {
	final GalleryActivity activity;

	GalleryBackListener(GalleryActivity gallery) {
		activity = gallery;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
