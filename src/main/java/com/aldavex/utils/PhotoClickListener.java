/*
 * The image list and index are fixed at construction, and each click starts a new PhotoActivity
 * with them.
 */
package com.aldavex.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aldavex.myake.ui.PhotoActivity;

/**
 * 点击图片: opens the image viewer on the comma-joined images at index.
 */
public final class PhotoClickListener implements View.OnClickListener {
	private final Context context;
	private final String images;
	private final int index;

	public PhotoClickListener(Context context, String images, int index) {
		this.context = context;
		this.images = images;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(context, PhotoActivity.class);
		// The list goes as one unsplit string, and the index picks a position within it.
		intent.putExtra("photo_big", images);
		intent.putExtra("PhotoActivityINTENT_INDEX", index);
		context.startActivity(intent);
	}
}
