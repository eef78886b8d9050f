/*
 * Represents a treatment item in one of two forms, chosen by the factory that builds it.
 * fromSummaryJson fills the simple fields and marks the entry as summary and saved. fromDetailJson
 * fills the detail fields instead and leaves summary, saved and checked false. The two field sets
 * don't overlap, so the other form's fields stay null and the summary flag tells which set to
 * read.
 */
package com.aldavex.myake.entity;

import org.json.JSONObject;

public final class TreatmentEntry {
	public boolean summary;
	/**
	 * Neither factory sets checked, so it starts false on every entry.
	 */
	public boolean checked;
	/**
	 * Only fromSummaryJson sets saved, so detail entries start unsaved.
	 */
	public boolean saved;

	// 简单数据
	public String id;
	public String status;
	public String duid;
	public String tpid;
	public String ccid;
	public String recMoney;
	public String categoryId;
	public String calMoney;
	public String muid;
	public String ccName;
	public String createTime;
	public String secondCategoryId;
	public String categoryStr;
	public String name;

	// 复杂数据
	public String imgs;
	public String remark;
	public String detailMuid;
	public String detailId;
	public String treatmentCategoryId;
	public String toothBitmap;// 牙位位图
	public String detailCategoryStr;
	public String detailTpid;
	public String detailDuid;
	public String sdate;
	public String detailCategoryId;
	public String detailRecMoney;
	public String detailCalMoney;
	public String detailImgsS;
	public String treatmentTime;

	public static TreatmentEntry fromSummaryJson(final JSONObject jo) {
		final TreatmentEntry entry = new TreatmentEntry();
		entry.summary = true;
		entry.saved = true;

		entry.id = jo.optString("id");
		entry.tpid = jo.optString("tpid");
		entry.duid = jo.optString("duid");
		entry.status = jo.optString("status");
		entry.categoryId = jo.optString("category_id");
		entry.recMoney = jo.optString("rec_money");
		entry.name = jo.optString("name");
		entry.secondCategoryId = jo.optString("second_category_id");
		entry.createTime = jo.optString("create_time");
		entry.calMoney = jo.optString("cal_money");
		entry.ccid = jo.optString("ccid");
		entry.ccName = jo.optString("cc_name");
		entry.categoryStr = jo.optString("category_str");
		entry.muid = jo.optString("muid");

		return entry;
	}

	public static TreatmentEntry fromDetailJson(final JSONObject jo) {
		final TreatmentEntry entry = new TreatmentEntry();
		entry.summary = false;

		entry.imgs = jo.optString("imgs");
		entry.remark = jo.optString("remark");
		// Keys shared with the summary form, such as category_id, muid, id, tpid, duid, rec_money
		// and cal_money, go into the detail-prefixed fields here, not into the simple fields of
		// the same name.
		entry.detailCategoryId = jo.optString("category_id");
		entry.detailMuid = jo.optString("muid");
		entry.detailId = jo.optString("id");
		entry.treatmentCategoryId = jo.optString("tcid");
		entry.toothBitmap = jo.optString("tooth_bitmap");
		entry.detailTpid = jo.optString("tpid");
		entry.detailCategoryStr = jo.optString("category_str");
		entry.detailDuid = jo.optString("duid");
		entry.detailRecMoney = jo.optString("rec_money");
		entry.sdate = jo.optString("sdate");
		entry.detailCalMoney = jo.optString("cal_money");
		entry.detailImgsS = jo.optString("imgs_s");
		entry.treatmentTime = jo.optString("treatment_time");

		return entry;
	}
}
