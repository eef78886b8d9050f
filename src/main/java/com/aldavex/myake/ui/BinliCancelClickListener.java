/*
 * Cancel button of the exit dialog in PublisgAddBinliAct. It clears the shared AppFlags.isVip
 * flag, dismisses the dialog if one exists and closes the activity.
 */
package com.aldavex.myake.ui;

import android.view.View;

import com.aldavex.myake.config.AppFlags;

final class BinliCancelClickListener implements View.OnClickListener {
	final PublisgAddBinliAct activity;

	BinliCancelClickListener(PublisgAddBinliAct paramPublisgAddBinliAct) {
		this.activity = paramPublisgAddBinliAct;
	}

	public final void onClick(View paramView) {
		AppFlags.isVip = false;
		if (this.activity.exitDialog != null)
			this.activity.exitDialog.dismiss();
		this.activity.finish();
	}
}
