package com.aldavex.imgchoose;

import android.view.View;

final class ShowAllPhotoGalleryListener implements View.OnClickListener {
	final ShowAllPhoto activity;
	
	ShowAllPhotoGalleryListener(ShowAllPhoto photo) {
		activity = photo;
	}

	@Override
	public final void onClick(View arg0) {
		// Opens the preview only when something is selected, on the first selected image.
		if(SelectedImages.getImages().size()>0)
		{
			activity.intent.putExtra("position", "0");
			activity.intent.setClass(activity, GalleryActivity.class);
			activity.startActivity(activity.intent);
		}
	}
}
