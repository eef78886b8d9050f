/*
 * Opens YaPosTuAct with the current toothText passed as YaPosSelect. The result comes back to
 * PublisgAddBinliAct under request code 54.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.view.View;

final class BinliPosSelectClickListener implements View.OnClickListener {
	final PublisgAddBinliAct activity;

	BinliPosSelectClickListener(PublisgAddBinliAct paramPublisgAddBinliAct) {
		this.activity = paramPublisgAddBinliAct;
	}

	public final void onClick(View paramView) {
		Intent localIntent = new Intent(this.activity.baseCtx,
				YaPosTuAct.class);
		localIntent.putExtra("YaPosSelect", this.activity.toothText.getText()
				.toString() + "");
		this.activity.startActivityForResult(localIntent, 54);
	}
}
