/*
 * Pairs a WiFiInfoManager with a mutable public info string.
 */
package com.aldavex.utils;

public final class WifiInfoHolder {

	final WiFiInfoManager manager;

	public WifiInfoHolder(WiFiInfoManager manager) {
		this.manager = manager;
	}

	public String info;
}
