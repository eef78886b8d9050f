/*
 * Holds one chat sender summary read by key from a JSON object. num comes from optInt, so it is 0
 * when the key is absent, and the text fields start as empty strings.
 */
package com.aldavex.myake.entity;

import org.json.JSONObject;

public final class ChatSender {
	public String uidFrom = "";
	public int num = 0;
	public String fromAcc = "";
	public String fromHead = "";
	public String fromNick = "";

	public ChatSender() {
	}

	public ChatSender(final JSONObject jo) {
		fromAcc = jo.optString("from_acc");
		fromHead = jo.optString("from_head");
		num = jo.optInt("num");
		uidFrom = jo.optString("uid_from");
		fromNick = jo.optString("from_nick");
	}
}
