/*
 * Second-button handler for confimDialog when btn_b is not null. It only dismisses the dialog and
 * sends no code.
 */
package com.aldavex.myake.base;

import android.app.Dialog;
import android.view.View;

 final class DismissDialogListener implements View.OnClickListener {
	final BaseActivity2 activity;
	private final Dialog dialog;	
	DismissDialogListener(BaseActivity2 baseActivity2,Dialog dialog) {
		activity=baseActivity2;
		this.dialog=dialog;	
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
	 
}
