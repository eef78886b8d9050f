/*
 * Serializable list item with public fields for a record's text, images, categories and amount and
 * for the two parties' ids, names and avatars, filled only from a JSON object.
 */
package com.aldavex.myake.entity;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 换病历列表
 */
public class HuanBingLiEntity implements Serializable {

	/**
	 * Every field starts as "" or 0, so any value not overwritten below keeps its default.
	 */
	public String id = "";
	public String detail = "";
	public String remark = "";
	public float money = 0.0f;
	public String imgs_s = "";
	public String imgs = "";
	public String ya_pos = "";
	public String type2_str = "";
	public String type1_str = "";
	public String type2 = "";
	public String type1 = "";
	public String title = "";
	public String duid = "";
	public String dname = "";
	public String dhead = "";
	public String muid = "";
	public String mname = "";
	public String mhead = "";
	public String sdate = "";

	public HuanBingLiEntity(JSONObject json) {
		// An exception here, such as one caused by a null json, is swallowed and leaves the
		// defaults in place.
		try {
			this.detail = json.optString("detail");
			this.dhead = json.optString("dhead");
			this.dname = json.optString("dname");
			this.duid = json.optString("duid");
			this.id = json.optString("id");
			this.imgs = json.optString("imgs");
			this.imgs_s = json.optString("imgs_s");
			this.mhead = json.optString("mhead");
			this.mname = json.optString("mname");
			// optDouble also parses numeric strings, so "12.5" gives 12.5f; an absent or
			// non-numeric value gives 0, and narrowing to float keeps about seven significant
			// digits.
			this.money = (float) json.optDouble("money", 0);
			this.muid = json.optString("muid");
			this.remark = json.optString("remark");
			this.sdate = json.optString("sdate");
			this.title = json.optString("title");
			this.type1 = json.optString("type1");
			this.type2 = json.optString("type2");
			this.ya_pos = json.optString("ya_pos");
			this.type1_str = json.optString("type1_str");
			this.type2_str = json.optString("type2_str");
		} catch (Exception e) {
		}
	}
}
