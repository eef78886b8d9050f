/*
 * Serializable friend-request record with six public string fields copied from same-named JSON
 * keys; missing keys become "", while the no-arg constructor leaves the fields null.
 */
package com.aldavex.myake.entity;

import java.io.Serializable;

import org.json.JSONObject;

/** 好友认证请求 */
public class FriendAuthEntity implements Serializable {

	public String acc;
	public String head_img;
	public String nickName;
	public String id;
	public String sdate;
	public String uid;

	public FriendAuthEntity() {
	}

	public FriendAuthEntity(final JSONObject json) {
		this.acc = json.optString("acc");
		this.head_img = json.optString("head_img");
		this.nickName = json.optString("nickName");
		this.id = json.optString("id");
		this.sdate = json.optString("sdate");
		this.uid = json.optString("uid");
	}
}
