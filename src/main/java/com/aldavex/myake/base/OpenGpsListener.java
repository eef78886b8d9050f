/*
 * Positive-button handler for the GPS prompt in openGPSDialog. It calls openGPS, which opens the
 * location settings screen and falls back to the general settings screen.
 */
package com.aldavex.myake.base;

import android.content.DialogInterface;

 final class OpenGpsListener implements DialogInterface.OnClickListener {
	final BaseActivity2 activity;
	
	OpenGpsListener(BaseActivity2 baseActivity2) {
		activity=baseActivity2;
		
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		activity.openGPS();
	}
	 
}
