/*
 * Button handler bound to one dialog: a click posts the stored code as an empty message to the
 * activity's confimHandler, then dismisses the dialog. The clicked view is not read.
 */
package com.aldavex.myake.base;

import android.app.Dialog;
import android.view.View;

final class SendCodeClickListener implements View.OnClickListener {
	final BaseActivity2 activity;
	private final Dialog dialog;
	private final int msgWhat;

	SendCodeClickListener(BaseActivity2 activity2, int w, Dialog dialog2) {
		this.activity = activity2;
		this.msgWhat = w;
		this.dialog = dialog2;
	}

	@Override
	public final void onClick(View v) {
		this.activity.confimHandler.sendEmptyMessage(msgWhat);
		this.dialog.dismiss();
	}
}
