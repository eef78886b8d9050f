/*
 * Serializable conversation-list row with public fields for the peer, the last message, its time
 * and the unread count, built from arguments or from same-named JSON keys.
 */
package com.aldavex.myake.entity;

import java.io.Serializable;

import org.json.JSONObject;

/** 类似微信消息框 */
public class FriendMsghostEntity implements Serializable {

	public String acc;
	public String head_img;
	public String id;
	public String lastSay;
	public String nick;
	public int no_read_num = 0;
	public String sdate;

	/**
	 * The argument order differs from the field order, and six of the seven arguments are Strings,
	 * so swapped arguments compile without error.
	 */
	public FriendMsghostEntity(final int no_read_num, final String lastSay,
			final String sdate, final String nick, final String head_img,
			final String acc, final String id) {
		this.acc = acc;
		this.head_img = head_img;
		this.id = id;
		this.lastSay = lastSay;
		this.nick = nick;
		this.no_read_num = no_read_num;
		this.sdate = sdate;
	}

	public FriendMsghostEntity(final JSONObject json) {
		this.acc = json.optString("acc");
		this.head_img = json.optString("head_img");
		this.id = json.optString("id");
		this.lastSay = json.optString("lastSay");
		this.nick = json.optString("nick");
		// A missing "no_read_num" gives 0 unread.
		this.no_read_num = json.optInt("no_read_num");
		this.sdate = json.optString("sdate");
	}
}
