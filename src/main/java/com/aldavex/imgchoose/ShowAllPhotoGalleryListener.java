package com.aldavex.imgchoose;

import android.view.View;

final class ShowAllPhotoGalleryListener implements View.OnClickListener {
	final ShowAllPhoto activity;
	
	ShowAllPhotoGalleryListener(ShowAllPhoto photo) {
		activity = photo;
	}

	@Override
	public final void onClick(View arg0) {
		// Opens the preview only when something is selected. The string "2" is parsed by
		// GalleryActivity as its start page.
		if(SelectedImages.getImages().size()>0)
		{
			activity.intent.putExtra("position", "2");
			activity.intent.setClass(activity, GalleryActivity.class);
			activity.startActivity(activity.intent);
		}
	}
}
