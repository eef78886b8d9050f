/*
 * Holds one chat message as nine public string fields and converts it to and from a flat JSON
 * object keyed by the field names. getJsonFormChatMsg packs a message for sending and stamps it
 * with the current time, while getMsgFormJson and getWxJson2ChatMsg parse that layout back with
 * identical logic. All three print the stack trace and return null on a JSONException, so callers
 * must check for null.
 */
package com.selrelio.entity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMsg {

	public String toJid;// 对方的账号--Jid
	public String fromUid;// 本人的id
	public String fromJid;// 本人的账号--jid
	public String fromJName;// 本人的用户名
	public String fromJHeadUrl; // 本人的头像地址
 	public String type;// 文本消息还是音频消息--0是文字,1是图片,2是音频
    public String content;// 文本消息
    public String soundTime;// 语音时长
	/**
	 * When the message was packed by getJsonFormChatMsg, this has the form yyyy-MM-dd HH:mm:ss.
	 */
	public String time;// 消息产生的时间

	/**
	 * 消息类型:0-表示文本形式,1-表示图片形式,2-表示语音形式 3-添加好友
	 * 4-更新好友列表
	 **/
	public class Type {
		/**
		 * The codes are strings, so compare type against them with equals.
		 */
		public static final String STR = "0";
		public static final String PIC = "1";
		public static final String AUDIO = "2";

		public static final String NEW_FRIEND = "3";
		public static final String UPDATA_FRIEND_LIST = "4";
	}

	public ChatMsg() {
		super();
	}

	public ChatMsg(String toJid, String fromUid, String fromJid,
			String fromJName, String fromJHeadUrl, String type,
			String content, String soundTime, String time) {
		super();
		this.toJid = toJid;
		this.fromUid = fromUid;
		this.fromJid = fromJid;
		this.fromJName = fromJName;
		this.fromJHeadUrl = fromJHeadUrl;
		this.type = type;
		this.content = content;
		this.soundTime = soundTime;
		this.time = time;
	}

	/** 发送聊天消息给别人按指定格式打包 **/
	public static String getJsonFormChatMsg(ChatMsg chatMsg) {
		// Stays null if building the JSON fails.
		String s = null;
		try {
			JSONObject obj = new JSONObject();
             
			// org.json leaves out a key whose value is null, and the parsers below require every
			// key, so all fields must be non-null for the result to parse back.
			obj.put("toJid",chatMsg.toJid);
			obj.put("fromUid",chatMsg.fromUid);
			obj.put("fromJid", chatMsg.fromJid);
			obj.put("fromJName", chatMsg.fromJName);
			obj.put("fromJHeadUrl", chatMsg.fromJHeadUrl);
			obj.put("type", chatMsg.type);
			obj.put("content", chatMsg.content);
			obj.put("soundTime", chatMsg.soundTime);// 语音内容，可以为空
			
	         // The time field of chatMsg is ignored. The send time is the clock time here in the
	         // default time zone with a 24-hour hour, so 2 PM and five seconds becomes 14:00:05.
	         SimpleDateFormat formatter   =   new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");     
	         Date curDate  =  new Date (System.currentTimeMillis());//获取当前时间     
            obj.put("time",formatter.format(curDate));
			s = obj.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return s;
	}

	/** 收到聊天消息从json转换过来**/
	public static ChatMsg getMsgFormJson(String content) {
		ChatMsg cMsg = null;
		try {
			// Malformed text or any missing key throws and leaves cMsg null.
			JSONObject obj = new JSONObject(content);
			String toJid = obj.getString("toJid");
			String fromUid = obj.getString("fromUid");
			String fromJid = obj.getString("fromJid");
			String fromJName = obj.getString("fromJName");
			String fromJHeadUrl = obj.getString("fromJHeadUrl");
			String type = obj.getString("type");
			String contentMsg = obj.getString("content");
			String soundTime = obj.getString("soundTime");
			String time = obj.getString("time");

			// time is kept as received, not restamped.
			cMsg = new ChatMsg(toJid, fromUid, fromJid, fromJName,fromJHeadUrl, type, contentMsg, soundTime, time);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return cMsg;
	}

	/**
	 * 无论是微信来的聊天信息还是自己的发的,全部转换成一直的ChatMsg数据
	 * **/
	public static ChatMsg getWxJson2ChatMsg(String param) {
		ChatMsg cMsg = null;
		try {
			// Reads the same nine keys as getMsgFormJson, so both accept the same input.
			JSONObject obj = new JSONObject(param);
			String toJid = obj.getString("toJid");
			String fromUid = obj.getString("fromUid");
			String fromJid = obj.getString("fromJid");
			String fromJName = obj.getString("fromJName");
			String fromJHeadUrl = obj.getString("fromJHeadUrl");
			String type = obj.getString("type");
			String content = obj.getString("content");
			String soundTime = obj.getString("soundTime");
			String time = obj.getString("time");
			cMsg = new ChatMsg(toJid, fromUid, fromJid, fromJName,
					fromJHeadUrl, type, content, soundTime, time);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return cMsg;
	}

	@Override
	public String toString() {
		return "ChatMsg [toJid=" + toJid + ", fromUid=" + fromUid
				+ ", fromJid=" + fromJid + ", fromJName=" + fromJName
				+ ", fromJHeadUrl=" + fromJHeadUrl + ", type=" + type
				+ ", content=" + content + ", soundTime=" + soundTime
				+ ", time=" + time + "]";
	}

}
