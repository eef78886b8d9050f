/*
 * Holds one user from a search reply, read from its id, acc, nickName and head_img fields.
 */
package com.aldavex.myake.ui;

import org.json.JSONObject;

final class UserSearchResult {
	final FriendAddAct activity;
	private String userId;
	private String userAccount;
	private String nickName;
	private String headImg;

	public UserSearchResult(FriendAddAct activity, JSONObject r) {
		this.activity = activity;
		// Every field starts as an empty string, so a null JSON object yields getters that return
		// "" rather than null; optString likewise returns "" for absent keys.
		userId = "";
		userAccount = "";
		nickName = "";
		headImg = "";
		if (r != null) {
			userId = r.optString("id");
			userAccount = r.optString("acc");
			nickName = r.optString("nickName");
			headImg = r.optString("head_img");
		}
	}

	public final String getId() {
		return userId;
	}

	public final String getNickName() {
		return nickName;
	}

	public final String getHeadImg() {
		return headImg;
	}
}
