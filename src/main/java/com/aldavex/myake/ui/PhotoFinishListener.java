/*
 * Closes PhotoActivity when the photo view reports it is finished; a null activity is ignored.
 */
package com.aldavex.myake.ui;

import image.zoom.photo.view.OnFinishListener;

final class PhotoFinishListener implements OnFinishListener {
	final PhotoActivity activity;

	PhotoFinishListener(PhotoActivity paramPhotoActivity) {
		this.activity = paramPhotoActivity;
	}

	public final void onFinish() {
		if (this.activity != null)
			this.activity.finish();
	}
}
