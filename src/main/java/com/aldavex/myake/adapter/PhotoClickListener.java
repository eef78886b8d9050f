/*
 * Opens PhotoActivity for a tapped thumbnail, passing the photoUrl string under "photo_big" and an
 * index picked from the tapped slot's id.
 */
package com.aldavex.myake.adapter;

import android.content.Intent;
import android.view.View;

import com.aldavex.myake.R;
import com.aldavex.myake.ui.PhotoActivity;

final class PhotoClickListener implements View.OnClickListener {
	/**
	 * Kept between clicks: when a slot's length check fails or the id matches no slot, the index
	 * from the previous click is sent; e.g. with two URLs, tapping the third slot after the second
	 * sends 1.
	 */
	int selectedIndex;
	final ProjectTreatmentAdapter owner;
	private final String[] photoUrls;
	private final String photoUrl;

	PhotoClickListener(ProjectTreatmentAdapter owner, String[] photoUrls, String photoUrl) {
		this.owner = owner;
		this.photoUrls = photoUrls;
		this.photoUrl = photoUrl;
		selectedIndex = 0;
	}

	@Override
	public final void onClick(View view) {
		// The index follows the tapped slot, so the third slot with three URLs gives 2.
		switch (view.getId()) {
		case R.id.iv_treatson_fir:
			selectedIndex = 0;
			break;
		case R.id.iv_treatson_sec:
			if (photoUrls.length >= 2) {
				selectedIndex = 1;
			}
			break;
		case R.id.iv_treatson_three:
			if (photoUrls.length >= 3) {
				selectedIndex = 2;
			}
			break;
		case R.id.lay_treatson_four:
			if (photoUrls.length >= 4) {
				selectedIndex = 3;
			}
			break;
		}
		final Intent photoIntent = new Intent(owner.context, PhotoActivity.class);
		photoIntent.putExtra("photo_big", photoUrl);
		photoIntent.putExtra("PhotoActivityINTENT_INDEX", selectedIndex);
		owner.context.startActivity(photoIntent);
	}
}
