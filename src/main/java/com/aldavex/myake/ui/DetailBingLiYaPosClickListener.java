/*
 * Click handler that opens the tooth position selection screen for the loaded record.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.view.View;

final class DetailBingLiYaPosClickListener implements View.OnClickListener {
	
	final DetailBingLiActivity activity;

	DetailBingLiYaPosClickListener(DetailBingLiActivity detailBingLiActivity) {
		activity = detailBingLiActivity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity.baseCtx, YaPosSelectAct.class);
		// recordEntity must already be set by the handler's code 45; ya_pos is sent as a string
		// under the key YaPosSelect.
		i.putExtra("YaPosSelect", String.valueOf(activity.recordEntity.ya_pos));
		activity.startActivity(i);
	}

}
