/*
 * Dialog button handler that always posts GO_LOGIN to the activity's confimHandler before closing
 * its dialog. The clicked view is never read.
 */
package com.aldavex.myake.base;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	final BaseActivity2 activity;
	private final Dialog dialog;

	DismissClickListener(BaseActivity2 activity, Dialog dialog2) {
		this.activity = activity;
		this.dialog = dialog2;
	}

	@Override
	public final void onClick(View v) {
		this.activity.confimHandler.sendEmptyMessage(BaseActivity2.GO_LOGIN);
		this.dialog.dismiss();
	}
}
