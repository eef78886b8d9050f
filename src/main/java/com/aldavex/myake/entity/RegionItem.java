/*
 * Holds a region entry whose id, name and initial are read from JSON and cleaned through
 * nullToEmpty.
 */
package com.aldavex.myake.entity;

import org.json.JSONObject;

public final class RegionItem {
	public String id;
	public String name;
	public String initial;

	public RegionItem() {
	}

	public RegionItem(final JSONObject jo) {
		name = jo.optString("name");
		name = nullToEmpty(name);

		id = jo.optString("id");
		id = nullToEmpty(id);

		initial = jo.optString("initial");
		initial = nullToEmpty(initial);
	}

	/**
	 * Maps null and the literal text "null" to empty text, so a JSON null shows as nothing. Any
	 * other value passes through unchanged.
	 */
	private static String nullToEmpty(final String value) {
		if (value == null || "null".equals(value)) {
			return "";
		}

		return value;
	}
}
