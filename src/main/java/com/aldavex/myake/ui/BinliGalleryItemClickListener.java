/*
 * Handles taps on the image grid of PublisgAddBinliAct, where the last cell is the add button
 * while fewer than nine images are chosen.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.aldavex.imgchoose.GalleryActivity;
import com.aldavex.imgchoose.SelectedImages;

final class BinliGalleryItemClickListener implements
		AdapterView.OnItemClickListener {
	final PublisgAddBinliAct activity;

	BinliGalleryItemClickListener(PublisgAddBinliAct paramPublisgAddBinliAct) {
		this.activity = paramPublisgAddBinliAct;
	}

	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		SelectedImages.pickerOpen = false;
		// The last cell is the "add picture" button while fewer than 9 images are chosen
		if ((SelectedImages.getImages().size() >= 9)
				|| (paramInt + 1 != this.activity.imageAdapter.getCount())) {
			// Any other cell, or any cell once nine are chosen, opens GalleryActivity at that
			// position. For example, with 3 images the grid has 4 cells, so taps at 0 to 2 land
			// here.
			Intent localIntent = new Intent(this.activity.baseCtx,
					GalleryActivity.class);
			localIntent.putExtra("position", paramInt + "");
			this.activity.startActivity(localIntent);
			return;
		}
		// The add cell opens the picker with the limit 9 and the number of images already chosen.
		this.activity.getPicChooseAlert(9, SelectedImages.getImages()
				.size(), false, true);
	}
}
