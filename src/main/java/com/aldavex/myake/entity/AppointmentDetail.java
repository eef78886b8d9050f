/*
 * Holds one appointment read from a JSON object, with every text field starting as "" and status
 * at 0 so that fields the constructor never reaches stay empty. The JSON constructor copies fields
 * by key and derives date from sdate. Any exception inside it is printed, and every field not yet
 * reached keeps its default.
 */
package com.aldavex.myake.entity;

import org.json.JSONObject;

public final class AppointmentDetail {
	public String categoryStr = "";
	public String categoryId = "";

	public String clinicName = "";
	public String date = "";
	public String sdate = "";

	public String extra = "";

	public String createDate = "";// 申请时间

	public String reqTimeIds = "";// 申请看病时间
	public String reqTimeStr = "";// 申请看病时间文字格式

	public String arrTimeIds = "";// 确定看病时间
	public String arrTimeStr = "";// 确定看病时间文字格式

	public String medId = "";

	// 患者信息
	public String muid = "";
	public String mnick = "";
	public String mhead = "";
	public String msex = "";
	public String mage = "";

	public String content = "";
	public String appointmentId = "";
	public int status = 0;

	public AppointmentDetail() {
	}

	public AppointmentDetail(final JSONObject jo) {
		try {
			content = jo.optString("content");
			createDate = jo.optString("create_date");
			sdate = jo.optString("sdate");

			clinicName = jo.optString("clinic_name");

			// date is sdate cut before its last '-', so "x-y-z" gives "x-y". An sdate with no '-'
			// makes substring throw; the catch then leaves appointmentId and every later field at
			// its default.
			if (sdate != null && !"".equals(sdate)) {
				date = sdate.substring(0, sdate.lastIndexOf("-"));
			}

			appointmentId = jo.optString("id");
			categoryStr = jo.optString("category_str");
			categoryId = jo.optString("category_id");

			mhead = jo.optString("mhead");
			mnick = jo.optString("mnick");
			muid = jo.optString("muid");
			msex = jo.optString("msex");
			mage = jo.optString("mage");

			reqTimeIds = jo.optString("req_time_ids");
			arrTimeIds = jo.optString("arr_time_ids");
			reqTimeStr = jo.optString("req_time_str");
			arrTimeStr = jo.optString("arr_time_str");

			medId = jo.optString("med_id");

			status = jo.optInt("status");
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
	}
}
