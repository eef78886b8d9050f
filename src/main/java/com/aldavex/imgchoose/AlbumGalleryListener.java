package com.aldavex.imgchoose;

import android.view.View;

final class AlbumGalleryListener implements View.OnClickListener {
	final AlbumActivity activity;

	AlbumGalleryListener(AlbumActivity album) {
		activity = album;
	}
	@Override
	public final void onClick(View arg0) {
		// The preview opens only when the selection is non-empty, on the first selected image.
		if(SelectedImages.getImages().size()>0)
		{
			activity.intent.putExtra("position", "0");
			activity.intent.setClass(activity, GalleryActivity.class);
			activity.startActivity(activity.intent);
		}
		
	}
	
}
