/*
 * Holds one shipping address from JSON, cleaning name, id and address through nullToEmpty.
 * isDefault and status are 0 when absent, and editable is false when absent.
 */
package com.aldavex.myake.entity;

import org.json.JSONObject;

public final class ShippingAddress {
	public String id;
	public String name;
	public String address;
	public int isDefault;
	public int status;
	public boolean editable;

	public ShippingAddress() {
	}

	public ShippingAddress(final JSONObject jo) {
		name = jo.optString("name");
		editable = jo.optBoolean("editable");
		name = nullToEmpty(name);

		id = jo.optString("id");
		id = nullToEmpty(id);

		address = jo.optString("address");
		address = nullToEmpty(address);

		isDefault = jo.optInt("is_default");
		status = jo.optInt("status");
	}

	/**
	 * Null or the text "null" becomes empty text; every other value is returned as is.
	 */
	private static String nullToEmpty(final String value) {
		if (value == null || "null".equals(value)) {
			return "";
		}

		return value;
	}
}
