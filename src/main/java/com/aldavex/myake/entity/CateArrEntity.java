/*
 * Serializable second-level category holding a name, an id and a sort number, filled from a JSON
 * object or through setters.
 */
package com.aldavex.myake.entity;

import java.io.Serializable;

import org.json.JSONObject;

/** 二级咨询分类 美容,除皱... */
public class CateArrEntity implements Serializable {

	private String jobName;
	private String id;
	private int topNo;   //数值越大越靠后

	public CateArrEntity() {
	}

	/**
	 * Missing keys become "" through optString and 0 through optInt, so a sparse object still
	 * yields a usable entry; a null json throws.
	 */
	public CateArrEntity(JSONObject json) {
		this.jobName = json.optString("job_name");
		this.id = json.optString("id");
		this.topNo = json.optInt("top_no");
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

	public void setId(String id) {
		this.id = id;
	}

	public void setJob_name(String job_name) {
		this.jobName = job_name;
	}

	public void setTop_no(int top_no) {
		this.topNo = top_no;
	}
}
