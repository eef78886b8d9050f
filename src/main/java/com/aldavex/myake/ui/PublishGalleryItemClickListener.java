/*
 * Grid tap handler for PublishAddBingLiAct. It saves the draft first, so the form is stored before
 * either path leaves the screen.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.aldavex.imgchoose.GalleryActivity;
import com.aldavex.imgchoose.SelectedImages;

final class PublishGalleryItemClickListener implements
		AdapterView.OnItemClickListener {
	final PublishAddBingLiAct activity;

	PublishGalleryItemClickListener(PublishAddBingLiAct paramPublishAddBingLiAct) {
		this.activity = paramPublishAddBingLiAct;
	}

	public final void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		this.activity.saveDraft();
		SelectedImages.pickerOpen = false;
		// The add cell is the last one and exists only under nine images. For example, with 2
		// images a tap at index 2 opens the picker with limit 9 and count 2.
		if ((SelectedImages.getImages().size() < 9)
				&& (paramInt + 1 == this.activity.imageAdapter.getCount())) {
			this.activity.getPicChooseAlert(9, SelectedImages
					.getImages().size(), false, true);
			return;
		}
		Intent localIntent = new Intent(this.activity.baseCtx,
				GalleryActivity.class);
		localIntent.putExtra("position", paramInt + "");
		this.activity.startActivity(localIntent);
	}
}
