/*
 * Serializable record of an admission reason built from a JSON object. Private fields sit behind
 * snake-case getters and setters whose names match the JSON keys, and id and cCname are public.
 * The noData flag separates a placeholder made by the no-arg constructor from an entry parsed from
 * JSON.
 */
package com.aldavex.myake.entity;

import com.aldavex.utils.NullSafeStrings;

import java.io.Serializable;

import org.json.JSONObject;

/** 入院原因 */
public class EnterEntity implements Serializable {

	private String medId;
	private String arrTimeIds;
	private String arrTimeStr;
	private String content;
	private String createDate;
	private String headImg;
	public String id;
	private String muid;
	private String nickName;
	private String status;
	private String reqTimeIds;
	private String reqTimeStr;
	private String sdate;
	/**
	 * True only for instances built by the no-arg constructor or after setNoData(true); such
	 * placeholders keep every string field null.
	 */
	private boolean noData = false;
	private String type;
	public String cCname;

	/**
	 * Creates the placeholder form: no JSON is read, so every getter except isNoData returns null.
	 */
	public EnterEntity() {
		this.noData = true;
	}

	/**
	 * Every string comes from optString, so a missing key yields "" rather than null; type is not
	 * read from JSON and stays null until setType is called.
	 */
	public EnterEntity(JSONObject json) {
		this.noData = false;
		try {
			this.medId = json.optString("med_id");
		} catch (Exception e) {
			this.medId = "";
		}
		this.id = json.optString("id");
		// The value goes through NullSafeStrings.nullToEmpty before it is stored in the public
		// cCname field.
		String ccname = json.optString("ccname");
		this.cCname = NullSafeStrings.nullToEmpty(ccname);
		this.arrTimeIds = json.optString("arr_time_ids");
		this.arrTimeStr = json.optString("arr_time_str");
		this.content = json.optString("content");
		this.createDate = json.optString("create_date");
		this.headImg = json.optString("head_img");
		this.muid = json.optString("muid");
		// This key is camel-case "nickName", unlike the snake-case keys around it.
		this.nickName = json.optString("nickName");
		this.status = json.optString("status");
		this.reqTimeIds = json.optString("req_time_ids");
		this.reqTimeStr = json.optString("req_time_str");
		this.sdate = json.optString("sdate");
		this.createDate = json.optString("create_date");
	}

	/**
	 * Returns the value read from the "arr_time_ids" key; the other underscore getters follow the
	 * same naming as their JSON keys.
	 */
	public String getArr_time_ids() {
		return arrTimeIds;
	}

	public String getArr_time_str() {
		return arrTimeStr;
	}

	public String getContent() {
		return content;
	}

	public String getCreate_date() {
		return createDate;
	}

	public String getHead_img() {
		return headImg;
	}

	public String getId() {
		return id;
	}

	public String getMedId() {
		return medId;
	}

	public String getMuid() {
		return muid;
	}

	public String getNickName() {
		return nickName;
	}

	public String getReq_time_ids() {
		return reqTimeIds;
	}

	public String getReq_time_str() {
		return reqTimeStr;
	}

	public String getSdate() {
		return sdate;
	}

	public String getStatus() {
		return status;
	}

	public String getType() {
		return type;
	}

	public boolean isNoData() {
		return noData;
	}

	public void setArr_time_ids(final String arr_time_ids) {
		this.arrTimeIds = arr_time_ids;
	}

	public void setArr_time_str(final String arr_time_str) {
		this.arrTimeStr = arr_time_str;
	}

	public void setContent(final String content) {
		this.content = content;
	}

	public void setCreate_date(final String create_date) {
		this.createDate = create_date;
	}

	public void setHead_img(final String head_img) {
		this.headImg = head_img;
	}

	public void setMedId(final String medId) {
		this.medId = medId;
	}

	public void setMuid(final String muid) {
		this.muid = muid;
	}

	public void setNickName(final String nickName) {
		this.nickName = nickName;
	}

	public void setNoData(final boolean noData) {
		this.noData = noData;
	}

	public void setReq_time_ids(final String req_time_ids) {
		this.reqTimeIds = req_time_ids;
	}

	public void setReq_time_str(final String req_time_str) {
		this.reqTimeStr = req_time_str;
	}

	public void setSdate(final String sdate) {
		this.sdate = sdate;
	}

	public void setType(final String type) {
		this.type = type;
	}
}
