/*
 * Opens the ImageFile screen, reusing the album's intent and its extras, and waits for a result
 * with request code 220.
 */
package com.aldavex.imgchoose;

import android.view.View;

final class AlbumImageFileListener implements View.OnClickListener {
	final AlbumActivity activity;

	AlbumImageFileListener(AlbumActivity album) {
		activity = album;
	}

	@Override
	public final void onClick(View v) {
		activity.intent.setClass(activity, ImageFile.class);
		activity.startActivityForResult(activity.intent,220);
	}
	
}
