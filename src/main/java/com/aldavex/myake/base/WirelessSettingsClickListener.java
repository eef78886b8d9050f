/*
 * Dialog button handler that opens the system wireless settings screen from the activity,
 * whichever button index was pressed; the dialog itself is not touched here.
 */
package com.aldavex.myake.base;

import android.content.DialogInterface;
import android.content.Intent;

final class WirelessSettingsClickListener implements android.content.DialogInterface.OnClickListener {
	final BaseActivity2 activity;

	WirelessSettingsClickListener(BaseActivity2 baseActivity2) {
		this.activity = baseActivity2;
	}

	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
		activity.startActivity(intent);
	}
}
