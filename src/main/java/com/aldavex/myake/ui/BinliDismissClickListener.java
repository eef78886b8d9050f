/*
 * Closes the exit dialog of PublisgAddBinliAct without leaving the activity, and does nothing when
 * no dialog has been created.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class BinliDismissClickListener implements View.OnClickListener {
	final PublisgAddBinliAct activity;

	BinliDismissClickListener(PublisgAddBinliAct paramPublisgAddBinliAct) {
		this.activity = paramPublisgAddBinliAct;
	}

	public final void onClick(View paramView) {
		if (this.activity.exitDialog != null)
			this.activity.exitDialog.dismiss();
	}
}
