/*
 * First-level category that also owns its second-level CateArrEntity children, parsed from the
 * JSON "next" array, with a getter and setter for each field.
 */
package com.aldavex.myake.entity;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

	/** 一级咨询分类 整形,五官.. */
	@SuppressLint("NewApi")
	public class CateArrNeiEntity implements Serializable {

		private String jobName;
		private String id;
		private int topNo; // 数值越大越靠后
		private List<CateArrEntity> cateList;

		/**
		 * Builds an entry without children; cateList stays null here, so callers of getCateList
		 * must check for null.
		 */
		public CateArrNeiEntity(final String jobName, final String id,
				final int topNo) {
			this.jobName = jobName;
			this.id = id;
			this.topNo = topNo;
		}

		public CateArrNeiEntity(JSONObject json) {
			this.jobName = json.optString("job_name");
			this.id = json.optString("id");
			this.topNo = json.optInt("top_no");
			try {
				// When "next" is absent or is not an array, cateList stays null; when it is
				// present, even if empty, an empty list is created.
				JSONArray arr = json.optJSONArray("next");
				// 下一级数据
				if (null != arr) {
					cateList = new ArrayList<CateArrEntity>();
					for (int i = 0; i < arr.length(); i++) {
						// optJSONObject returns null for a non-object element, which makes the
						// child constructor throw; the catch below then stops parsing and keeps
						// the children added so far.
						cateList.add(new CateArrEntity(arr.optJSONObject(i)));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public List<CateArrEntity> getCateList() {
			return cateList;
		}

		public String getId() {
			return id;
		}

		public String getJob_name() {
			return jobName;
		}

		public int getTop_no() {
			return topNo;
		}

		public void setCateList(final List<CateArrEntity> cateList) {
			this.cateList = cateList;
		}

		public void setId(final String id) {
			this.id = id;
		}

		public void setJob_name(final String job_name) {
			this.jobName = job_name;
		}

		public void setTop_no(final int top_no) {
			this.topNo = top_no;
		}

	}
