/*
 * Confirm-button handler for confimDialog2Btn. It sends codea to the activity's confimHandler as
 * an empty message, then dismisses the dialog so it cannot be confirmed twice.
 */
package com.aldavex.myake.base;

import android.app.Dialog;
import android.view.View;

 final class ConfirmDialogListener implements View.OnClickListener {
	final BaseActivity2 activity;
	private final int confirmCode;
	private final Dialog dialog;	
	ConfirmDialogListener(BaseActivity2 baseActivity2,int confirmCode,Dialog dialog) {
		activity=baseActivity2;
		this.confirmCode=confirmCode;
		this.dialog=dialog;
	}

	@Override
	public final void onClick(View v) {
		activity.confimHandler.sendEmptyMessage(confirmCode);
		dialog.dismiss();
	}
	 
}
