/*
 * Holds one address-book row whose nameFrist index letter, "#" by default, is the value the
 * compare method sorts on.
 */
package com.aldavex.myake.entity;

import java.io.Serializable;
import java.util.Comparator;

import org.json.JSONObject;

/**
 * @desc 通讯录列表资源信息
 */
public class TongXunLuListBean implements Serializable, Comparator<TongXunLuListBean> {
	public String patientId;
	public String headImageStr;
	public String name;
	public String mobile;
	public String nameFrist = "#";
	public boolean isAdded;

	public TongXunLuListBean() {
		super();
	}

	/**
	 * The JSON argument is not read, so every field keeps its default: nameFrist is "#", isAdded
	 * is false and the rest are null.
	 */
	public TongXunLuListBean(JSONObject obj) {
		super();
	}



	@Override
	public int compare(TongXunLuListBean lhs, TongXunLuListBean rhs) {
		return lhs.nameFrist.compareTo(rhs.nameFrist);
	}
}
