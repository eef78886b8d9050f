/*
 * Holds one contact inside a named group. It is built either from JSON plus the group's name, id
 * and is_only, or as a blank placeholder that carries only the group values. getCValues turns it
 * into ContentValues for a database row, storing the group under group_id and group_name and
 * adding a search column.
 */
package com.aldavex.myake.entity;

import android.content.ContentValues;

import java.io.Serializable;

import org.json.JSONObject;

public class MsgFriendEntity implements Serializable {
	public String acc;
	public String nickName;
	public String head_img;
	public String tag_uid;
	public String flag;
	public boolean isRead = false;
	public String name;// 当前分组名称
	public int id;// 当前分组id
	public int is_only;// 当前分组id类型
	public int tag_utype = 0;

	public MsgFriendEntity() {
		super();
	}

	/**
	 * The group values come from the caller rather than from the JSON; a missing tag_utype gives
	 * 0.
	 */
	public MsgFriendEntity(JSONObject json, String name, int id, int is_only) {
		this.is_only = is_only;
		acc = json.optString("acc");
		head_img = json.optString("head_img");
		nickName = json.optString("nickName");
		tag_uid = json.optString("tag_uid");
		this.name = name;
		this.id = id;
		this.isRead = false;
		tag_utype = json.optInt("tag_utype");
	}
	
	
	/**
	 * Blank strings rather than null keep getCValues from writing nulls or a "nullnull" search
	 * value; tag_utype stays 0.
	 */
	public MsgFriendEntity(String name, int id, int is_only) {
		this.is_only = is_only;
		acc = "";
		head_img = "";
		nickName = "";
		tag_uid = "";
		this.name = name;
		this.id = id;
		this.isRead = false;
	}

	public ContentValues getCValues() {
		ContentValues cv = new ContentValues();
		cv.put("acc", acc);
		cv.put("head_img", head_img);
		cv.put("group_id", id);
		cv.put("group_name", name);
		cv.put("tag_uid", tag_uid);
		cv.put("nickName", nickName);
		// isRead is written as false here whatever the field currently holds.
		cv.put("isRead", false);
		cv.put("is_only", is_only);
		cv.put("tag_utype", tag_utype);
		// The search value concatenates acc and nickName; for example, acc "1380" and nickName
		// "Li" give "1380Li".
		cv.put("search", acc + nickName);
		return cv;
	}

	public boolean isRead() {
		return isRead;
	}

	public void setRead(boolean isRead) {
		this.isRead = isRead;
	}

	public String getAcc() {
		return acc;
	}

	public void setAcc(String acc) {
		this.acc = acc;
	}

	public String getHead_img() {
		return head_img;
	}

	public void setHead_img(String head_img) {
		this.head_img = head_img;
	}

	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}


	public int getId() {
		return id;
	}


	public void setId(int id) {
		this.id = id;
	}


	public int getIs_only() {
		return is_only;
	}


	public void setIs_only(int is_only) {
		this.is_only = is_only;
	}


	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getTag_uid() {
		return tag_uid;
	}

	public void setTag_uid(String tag_uid) {
		this.tag_uid = tag_uid;
	}

}
