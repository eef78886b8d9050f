/*
 * Closes the clinic dialog first, then opens ClicManageAct for a result with request code 555. The
 * calling Activity's onActivityResult must check for that same code to see the outcome.
 */
package com.aldavex.myake.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.aldavex.myake.ui.ClicManageAct;

/** "添加诊所" of BaseActivity.show2ClicManageDialog */
final class ClinicManageClickListener implements View.OnClickListener {
	private final Activity from;
	private final Dialog dialog;

	ClinicManageClickListener(Activity from, Dialog dialog) {
		this.from = from;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		from.startActivityForResult(new Intent(from, ClicManageAct.class), 555);
	}
}
