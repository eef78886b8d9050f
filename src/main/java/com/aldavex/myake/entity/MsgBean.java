/*
 * Represents one conversation row in a message list, built from JSON, with the unread count parsed
 * into an int that is above 0 when unread messages exist.
 */
package com.aldavex.myake.entity;

import java.io.Serializable;

import org.json.JSONObject;

public class MsgBean implements Serializable {
	public String headImag;// 头像地址
	public String name;// 名字
	public String fromWhere;  //患者来源
	public String lastMsg;// 最后一条消息内容
	public String time;// 最后一条消息发生的时间
	public String muid; //患者id
	public String msgType; //消息类型  image 图  voice音
	public int unReadMsg; // 未读消息 大于0 未读 否则已读
	
	public MsgBean() {
		super();
	}

	public MsgBean(JSONObject obj) {
		super();
		try {
			name = obj.optString("real_name");
			String unReadMsgStr = obj.optString("unread_count");
			headImag = obj.optString("head_img");
			fromWhere = obj.optString("patient_type");
			lastMsg = obj.optString("last_msg");
			time = obj.optString("last_time_str");
			muid = obj.optString("muid");				
			msgType = obj.optString("msg_type");			
			
				// An empty unread_count leaves unReadMsg at 0. A non-numeric value throws
				// NumberFormatException, which the catch swallows, so the count also stays 0 while
				// the earlier fields stay set.
				if (unReadMsgStr != null && !"".equals(unReadMsgStr)) {
					unReadMsg = Integer.parseInt(unReadMsgStr);
				}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
