/*
 * Handles the album's cancel button: it takes each image picked in this album visit out of the
 * shared selection, clears the local list, closes the album and broadcasts the gridView action.
 */
package com.aldavex.imgchoose;

import android.content.Intent;
import android.view.View;

final class AlbumCancelListener implements View.OnClickListener {
	
    final AlbumActivity activity;
	AlbumCancelListener(AlbumActivity album) {
		activity = album;
	}

	@Override
	public final void onClick(View arg0) {
		if (activity.selectedList!=null) {
			for(int i=0;i<activity.selectedList.size();i++)
			{
				try {
					// Only this album's picks are removed, so images selected earlier stay in the
					// shared selection.
					SelectedImages.getImages().remove(activity.selectedList.get(i));
				} catch (Exception e) {
					
				}
			}
			activity.selectedList.clear();
			activity.updateSelection(null);
		}
		activity.finish();
		Intent intent=new Intent();
	    intent.setAction("data.broadcast.action_Send_gridView");
	    activity.sendBroadcast(intent);
	}

}
