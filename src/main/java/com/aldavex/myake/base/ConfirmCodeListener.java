/*
 * Confirm-button handler for confimDialog. It sends its stored code as an empty message to the
 * activity's confimHandler, which handles it after the click returns, and then dismisses the
 * dialog.
 */
package com.aldavex.myake.base;

import android.app.Dialog;
import android.view.View;

 final class ConfirmCodeListener implements View.OnClickListener {
	final BaseActivity2 activity;
	private final int confirmCode;
	private final Dialog dialog;	
	ConfirmCodeListener(BaseActivity2 baseActivity2,int confirmCode,Dialog dialog) {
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
