/*
 * Location listener that ignores location and provider enable or disable events and only logs
 * provider status changes. It keeps no state, and its activity reference is not read.
 */
package com.aldavex.myake.base;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

final class GpsStatusListener implements LocationListener {
	final BaseActivity2 activity;

	GpsStatusListener(BaseActivity2 baseActivity2) {
		this.activity = baseActivity2;
	}

	public void onLocationChanged(Location location) {}

	public void onProviderDisabled(String provider) {}

	public void onProviderEnabled(String provider) {}

	public void onStatusChanged(String provider, int status, Bundle extras) {
		// 0, 1 and 2 match the platform's out-of-service, temporarily-unavailable and available
		// provider states; other values are not logged.
		switch (status) {
		case 0:
			Log.i("BASE_ACTIVITY_LocationListener", "当前GPS状态为服务区外状态");
			break;
		case 1:
			Log.i("BASE_ACTIVITY_LocationListener", "当前GPS状态为暂停服务状态");
			break;
		case 2:
			Log.i("BASE_ACTIVITY_LocationListener", "当前GPS状态为可见状态");
			break;
		default:
			break;
		}
	}
}
