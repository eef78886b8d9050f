package com.aldavex.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;

import java.util.ArrayList;

/**
 * Wi-Fi based position, the last fallback of BaseActivity2.getLocation_TWO.
 */
public class WiFiInfoManager {
	private final Context context;
	private final WifiManager wifiManager;

	public WiFiInfoManager(Context context) {
		this.context = context;
		this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}

	/** 当前连接的热点 (its BSSID); empty when Wi-Fi is off or not connected */
	public ArrayList<WifiInfoHolder> getWifiInfo() {
		ArrayList<WifiInfoHolder> list = new ArrayList<WifiInfoHolder>();
		String bssid = wifiManager == null || wifiManager.getConnectionInfo() == null ? null
				: wifiManager.getConnectionInfo().getBSSID();
		if (bssid != null) {
			WifiInfoHolder holder = new WifiInfoHolder(this);
			holder.info = bssid;
			list.add(holder);
		}
		return list;
	}

	/**
	 * Position known to the system for the connected access point: the passive provider's last
	 * fix, which the platform takes from Wi-Fi. Null without a connected access point or fix.
	 */
	public Location getWIFILocation(ArrayList<WifiInfoHolder> wifi) {
		if (wifi == null || wifi.isEmpty()) {
			return null;
		}
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		return lm.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
	}
}
