/*
 * Holds one appointment request copied by key from a JSON object, where absent keys give
 * optString's empty text and optInt's 0. There is no try block here, so a null object throws out
 * of the constructor.
 */
package com.aldavex.myake.entity;

import org.json.JSONObject;

public final class AppointmentRequest {
	public String requestId = "";// 预约记录id
	public String startDate = "";// 看病时间
	public String createDate = "";// 申请时间
	public String reqTimeIds = "";// 申请看病时间
	public String reqTimeStr = "";// 申请看病时间文字格式
	public String memberUid = ""; // 患者uid
	public String memberAcc = "";// 患者acc
	public String memberHead = "";// 患者头像地址(url)
	public String memberNick = "";// 患者昵称
	public int isRead = 0;

	public AppointmentRequest() {
	}

	public AppointmentRequest(final JSONObject jo) {
		memberHead = jo.optString("m_head");
		memberAcc = jo.optString("macc");
		memberUid = jo.optString("muid");
		isRead = jo.optInt("is_read");
		createDate = jo.optString("create_date");
		requestId = jo.optString("id");
		reqTimeIds = jo.optString("req_time_ids");
		reqTimeStr = jo.optString("req_time_str");
		startDate = jo.optString("sdate");
		memberNick = jo.optString("mnick");
	}
}
