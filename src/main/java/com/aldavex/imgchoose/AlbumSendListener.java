/*
 * Confirms the selection. It clears the album's own list but leaves the shared selection intact,
 * then stores the shared photo path in both the session and the preference store. Finally it
 * closes the album and broadcasts the gridView action.
 */
package com.aldavex.imgchoose;

import android.content.Intent;
import android.view.View;

import com.aldavex.utils.AppPrefsStore;
import com.aldavex.utils.SessionManager;

final class AlbumSendListener implements View.OnClickListener {
	
    final AlbumActivity activity;
	AlbumSendListener(AlbumActivity album) {
		activity = album;
	}

	@Override
	public final void onClick(View arg0) {
		if (activity.selectedList!=null) {
			activity.selectedList.clear();	
			activity.updateSelection(null);
		}
		SessionManager.getInstance().setPhotoPath(SelectedImages.getPhotoPath());
		SessionManager.getInstance().savePhotoPath(activity.getApplicationContext());

		AppPrefsStore.getInstance().setPhotoPath(SelectedImages.getPhotoPath());
		AppPrefsStore.getInstance().savePhotoPath(activity.getApplicationContext());
		
		activity.finish();
		Intent intent=new Intent();
	    intent.setAction("data.broadcast.action_Send_gridView");
	    activity.sendBroadcast(intent);
	}

}
