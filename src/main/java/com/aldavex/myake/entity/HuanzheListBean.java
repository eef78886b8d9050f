/*
 * Builds a patient list row from JSON and derives a one-letter index key, nameFrist, which the
 * compare method sorts on.
 */
package com.aldavex.myake.entity;

import com.aldavex.utils.PinyinUtil;

import java.io.Serializable;
import java.util.Comparator;

import org.json.JSONObject;

/**
 * @desc 患者列表资源信息
 */
public class HuanzheListBean implements Serializable, Comparator<HuanzheListBean> {
	public String patientId;
	public String headImageStr;
	public String name;
	public String fromWhere;  //患者来源
	public String mobile;
	public String age;
	public String sex;
	public String remark;
	public String nameFrist = "#";

	public HuanzheListBean() {
		super();
	}

	public HuanzheListBean(JSONObject obj) {
		super();
		try {
			patientId = obj.optString("muid");
			headImageStr = obj.optString("head_img");
			fromWhere = obj.optString("type");
			name = obj.optString("real_name");
			// The name's pinyin is cut to its first character and uppercased; for example, pinyin
			// "zhang" gives "Z", while a digit or symbol becomes "#". If toPinyin throws, the
			// catch leaves the default "#".
			if(name != null) {
				nameFrist = PinyinUtil.toPinyin(name);
				nameFrist = nameFrist.trim();
				if(nameFrist != null && nameFrist.length() > 0) {
					nameFrist = nameFrist.charAt(0) + "";
					nameFrist = nameFrist.toUpperCase();
					if(!nameFrist.matches("^[A-Za-z]+$")) {
						nameFrist = "#";
					}
				}
			} 
			mobile = obj.optString("mobile");
			age = obj.optString("age");
			sex = obj.optString("sex");
			// Only "1" maps to 男; any other value, including an empty one, becomes 女.
			if("1".equals(sex))
				sex = "男";
			else
				sex = "女";
			remark = obj.optString("remark");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public int compare(HuanzheListBean lhs, HuanzheListBean rhs) {
		// In plain string order "#" sorts before the letters A to Z, so unindexed names come
		// first.
		return lhs.nameFrist.compareTo(rhs.nameFrist);
	}
}
