/*
 * Carries one chat message between the JSON text it arrives in and the ContentValues row it is
 * stored as. fromJson parses the text with strict getters and returns null on any JSON error, so
 * callers must check the result. toContentValues maps the fields to column names and takes the
 * owning uid from MyGloble's current user.
 */
package com.aldavex.myake.entity;

import android.content.ContentValues;

import com.aldavex.myake.base.MyGloble;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChatMessage {
	public String ownerId;
	public String uidFrom;
	public String uidTo;
	public String fromAcc;// 用户账号
	public int msgType;// 消息类型
	public String content;
	public String createTime;// 创建时间
	public String voiceUrl;
	public String imgUrl;

	public ChatMessage() {
	}

	public ChatMessage(final String uidFrom, final String uidTo, final String fromAcc, final String content, final String createTime,
			final String imgUrl, final String voiceUrl, final int msgType) {
		this.uidFrom = uidFrom;
		this.uidTo = uidTo;
		this.fromAcc = fromAcc;
		this.msgType = msgType;
		this.content = content;
		this.createTime = createTime;
		this.voiceUrl = voiceUrl;
		this.imgUrl = imgUrl;
	}

	/**
	 * getString and getInt throw JSONException when a key is missing, so all eight keys must be
	 * present. That exception is caught, printed and turned into the null return.
	 */
	public static ChatMessage fromJson(final String data) {
		ChatMessage msg = null;

		try {
			final JSONObject jo = new JSONObject(data);

			final String uidFrom = jo.getString("uid_from");
			final String uidTo = jo.getString("uid_to");
			final String fromAcc = jo.getString("from_acc");
			final int msgType = jo.getInt("msg_type");
			final String content = jo.getString("content");
			final String createTime = jo.getString("create_time");
			final String voiceUrl = jo.getString("voice_url");
			final String imgUrl = jo.getString("img_url");

			msg = new ChatMessage(uidFrom, uidTo, fromAcc, content, createTime, imgUrl, voiceUrl, msgType);
		} catch (final JSONException e) {
			e.printStackTrace();
		}

		return msg;
	}

	/**
	 * The uid column is filled from MyGloble.getUserInfo().getId(), not from this message's
	 * fields. nickName and head_img are always written as empty text, and msgType is boxed because
	 * ContentValues stores objects.
	 */
	public final ContentValues toContentValues() {
		final ContentValues values = new ContentValues();

		MyGloble.getInstance();
		values.put("uid", MyGloble.getUserInfo().getId());
		values.put("from_acc", fromAcc);
		values.put("uid_from", uidFrom);
		values.put("uid_to", uidTo);
		values.put("nickName", "");
		values.put("voice_url", voiceUrl);
		values.put("img_url", imgUrl);
		values.put("head_img", "");
		values.put("msg_type", Integer.valueOf(msgType));
		values.put("content", content);
		values.put("create_time", createTime);

		return values;
	}

	@Override
	public final String toString() {
		return "ChatMsg [toJid=" + uidFrom + ", fromUid=" + uidTo + ", fromJid=" + fromAcc + ", fromJName=" + "" + ", fromJHeadUrl=" + ""
				+ ", type=" + msgType + ", content=" + content + ", soundTime=" + createTime + ", time=" + voiceUrl + "]";
	}
}
