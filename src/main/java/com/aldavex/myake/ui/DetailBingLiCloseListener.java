/*
 * Click handler that finishes the DetailBingLiActivity it holds, closing that screen.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class DetailBingLiCloseListener implements View.OnClickListener {
    final DetailBingLiActivity activity;
    DetailBingLiCloseListener(DetailBingLiActivity detailBingLiActivity) {
		activity = detailBingLiActivity;
	}
	
	public void onClick(View v)
	{
		activity.finish();
	}
}
