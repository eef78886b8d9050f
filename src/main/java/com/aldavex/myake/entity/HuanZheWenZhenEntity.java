/*
 * Holds one chat message built from a JSON object, with local-only fields such as image and voice
 * paths, send status and the read flag left at their defaults. The sdate text is turned into a
 * millisecond time, and the compare method orders messages by that time. The two-argument
 * constructor also copies duid and muid. The one-argument form leaves those two empty but falls
 * back to create_time when sdate is missing.
 */
package com.aldavex.myake.entity;

import com.aldavex.utils.DateTimeUtils;

import java.io.Serializable;
import java.util.Comparator;

import org.json.JSONObject;

public class HuanZheWenZhenEntity implements Serializable , Comparator<HuanZheWenZhenEntity>{
	public int msg_type = 0;// 消息类型 0：文字 1：图片 2：语音
	public String id = "";// 消息的id
	public String _id = "";// 消息的id
	public String content = "";// 文字消息
	public String duid = "";
	public String muid = "";
	public String imagePath = "";// 图片存储地址（本地）
	public String voicePath = "";// 语音存储路径地址本地
	public int voice_length;
	public int sendStatus = 1;// 0 正在发送 1 发送失败 2 发送成功
	public String sdate = "";
	public String img_url = "";// 图片服务器地址
	public int image_with;
	public int image_hight;
	public String voice_url = "";// 语音消息地址
	public long time;// 时间排序
	public String fnick = "";// 发送人名
	public String fhead = "";// 发送人头像
	public String from = "";// 消息来源 docter == 医生 patient == 患者 doc_left == 医生撤除了 pat_left == 患者撤除的
	
	public boolean isRead;
	public HuanZheWenZhenEntity() {
		super();
	}

	/**
	 * Keys are copied with optString and optInt, so a missing key gives "" or 0 rather than an
	 * exception; time stays 0 when sdate is empty.
	 */
	public HuanZheWenZhenEntity(JSONObject obj,boolean isDoc) {
		super();
		content = obj.optString("content");
		id = obj.optString("id");
		img_url = obj.optString("img_url");
		msg_type = obj.optInt("msg_type");
		sdate = obj.optString("sdate");
		if (sdate != null && !"".equals(sdate)) {
			time = DateTimeUtils.parseDateTimeMillis(sdate);
		}
		voice_url = obj.optString("voice_url");
		duid = obj.optString("duid");
		muid = obj.optString("muid");
		from = obj.optString("from");
		fnick = obj.optString("fnick");
		fhead = obj.optString("fhead");
	}
	
	public HuanZheWenZhenEntity(JSONObject obj) {
		super();
		content = obj.optString("content");
		id = obj.optString("id");
		img_url = obj.optString("img_url");
		msg_type = obj.optInt("msg_type");
		sdate = obj.optString("sdate");
		// When sdate is absent, create_time supplies the timestamp instead; if both are empty,
		// time keeps its default of 0.
		if(sdate == null || "".equals(sdate)){
			sdate = obj.optString("create_time");
		}
		if (sdate != null && !"".equals(sdate)) {
			time = DateTimeUtils.parseDateTimeMillis(sdate);
		}
		voice_url = obj.optString("voice_url");
		from = obj.optString("from");
		fnick = obj.optString("fnick");
		fhead = obj.optString("fhead");
	}

	@Override
	public int compare(HuanZheWenZhenEntity lhs, HuanZheWenZhenEntity rhs) {
		// Orders ascending by time: a message at 1000 sorts before one at 2000, and messages with
		// no parsed date (time 0) come first. Comparing the longs directly avoids the int overflow
		// that returning a subtraction could cause.
		return (lhs.time > rhs.time ? 1 : (lhs.time == rhs.time ? 0 : -1));
	}

	
}
