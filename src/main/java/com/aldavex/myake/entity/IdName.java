/*
 * Pairs an id with a name, both read by key from a JSON object through optString.
 */
package com.aldavex.myake.entity;

import org.json.JSONObject;

public final class IdName {
	public String id;
	public String name;

	public IdName() {
	}

	public IdName(final JSONObject jo) {
		id = jo.optString("id");
		name = jo.optString("name");
	}
}
