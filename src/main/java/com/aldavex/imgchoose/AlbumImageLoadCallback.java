/*
 * Sets a loaded bitmap on a grid cell only when the first extra parameter equals the view's
 * current tag, so a reused cell shows only the image it currently asks for.
 */
package com.aldavex.imgchoose;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.aldavex.utils.ImageCallback;

final class AlbumImageLoadCallback implements ImageCallback {
	final ImageGridAdapter adapter;

	AlbumImageLoadCallback(ImageGridAdapter grid) {
		adapter = grid;
	}

	@Override
	public final void display(ImageView imageView, Bitmap bitmap,Object... params) {
		if (imageView != null && bitmap != null) {
			String theTag = (String) params[0];
			if (theTag != null && theTag.equals ((String) imageView.getTag())) {
				imageView.setImageBitmap(bitmap);
			}
		}
	}
}
