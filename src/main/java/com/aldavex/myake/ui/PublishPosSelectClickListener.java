/*
 * Opens YaPosTuAct with the current yaPosText passed as YaPosSelect, and waits for the result
 * under request code 54, the same code PublisgAddBinliAct uses.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.view.View;

final class PublishPosSelectClickListener implements View.OnClickListener {
	final PublishAddBingLiAct activity;

	PublishPosSelectClickListener(PublishAddBingLiAct paramPublishAddBingLiAct) {
		this.activity = paramPublishAddBingLiAct;
	}

	public final void onClick(View paramView) {
		Intent localIntent = new Intent(this.activity.baseCtx,
				YaPosTuAct.class);
		localIntent.putExtra("YaPosSelect", this.activity.yaPosText.getText()
				.toString() + "");
		this.activity.startActivityForResult(localIntent, 54);
	}
}
