/*
 * Negative-button handler for the GPS prompt built in openGPSDialog. onClick is empty, so the
 * AlertDialog's own dismissal is the only effect.
 */
package com.aldavex.myake.base;

import android.content.DialogInterface;

 final class CancelGpsListener implements DialogInterface.OnClickListener {
	final BaseActivity2 activity;
	
	CancelGpsListener(BaseActivity2 baseActivity2) {
		activity=baseActivity2;
		
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		
	}
	 
}
