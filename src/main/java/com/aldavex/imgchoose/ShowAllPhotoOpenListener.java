/*
 * Opens the ImageFile screen with the given intent and closes this one, so the folder screen
 * replaces it instead of stacking on top of it.
 */
package com.aldavex.imgchoose;

import android.content.Intent;
import android.view.View;

final class ShowAllPhotoOpenListener implements View.OnClickListener {
	final ShowAllPhoto showAllPhoto;
	Intent intent;

	public ShowAllPhotoOpenListener(ShowAllPhoto photo,Intent intentTemp)
	{
		showAllPhoto=photo;
		intent=intentTemp;
	}
	@Override
	public final void onClick(View arg0) {
		
		intent.setClass(showAllPhoto, ImageFile.class);
		showAllPhoto.startActivity(intent);
		showAllPhoto.finish();		
	}
}
