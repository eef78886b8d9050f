/*
 * Top-level category whose child list always begins with a synthetic "全部" entry (id "0", sort 0),
 * ahead of the first-level children parsed from "next". Two static helpers cache the whole
 * category JSON as one string in preferences through PrefUtils: saveAnLiCate writes it and
 * cateSP2Json reads it back.
 */
package com.aldavex.myake.entity;

import android.annotation.SuppressLint;
import android.content.Context;

import com.aldavex.utils.PrefUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

	/** 咨询总分类 韩国,美国.... */
	@SuppressLint("NewApi")
	public class CateArrWaiEntity implements Serializable {

		private String id;
		private String jobName;

		private int topNo;// 数值越大越靠后

		private List<CateArrNeiEntity> cateNeiList;

		/**
		 * Preference file name and key under which the category JSON string is cached; both static
		 * helpers must use this same pair.
		 */
		private static final String anli_cate_json = "YIYA_AnLi_cate_Json"; // 存案例分类数据
		private static final String anli_cate_Array_key = "array";

		/**
		 * Starts the child list with only the "全部" entry, so getCateNeiList has size 1 after this
		 * constructor.
		 */
		public CateArrWaiEntity(final String jobName, final String id,
				final int topNo) {
			this.id = id;
			this.jobName = jobName;
			this.topNo = topNo;
			if (cateNeiList == null) {
				cateNeiList = new ArrayList<CateArrNeiEntity>();
			}
			cateNeiList.add(new CateArrNeiEntity("全部", "0", 0));
		}

		public CateArrWaiEntity(JSONObject json) {
			this.jobName = json.optString("job_name");
			this.id = json.optString("id");
			this.topNo = json.optInt("top_no");
			// The list is created before the try, so it is never null after this constructor, even
			// if parsing fails.
			cateNeiList = new ArrayList<CateArrNeiEntity>();
			try {
				JSONArray waijieArr = json.optJSONArray("next");
				cateNeiList.add(new CateArrNeiEntity("全部", "0", 0));
				// 下一级数据
				if (null != waijieArr) {
					// Parsed children follow the placeholder: a "next" array with 3 objects gives
					// a list of size 4, with the real entries at indexes 1 to 3.
					for (int i = 0; i < waijieArr.length(); i++) {
						cateNeiList.add(new CateArrNeiEntity(waijieArr
								.optJSONObject(i)));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
/** 案例分类SP转JSONObject*/
		public static JSONObject cateSP2Json(Context context) {
			JSONObject jsonObject_Women = new JSONObject();
			try {
				// 从SP中读取所有缓存内容
				String content = PrefUtils.getString(context,
						anli_cate_json, anli_cate_Array_key, "");
				
	          jsonObject_Women = new JSONObject(content);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return jsonObject_Women;
		}
/** 保存案例分类到SP*/
		public static void saveAnLiCate(Context context, JSONObject json) {
			// Writing "" for a null argument clears the cache, and cateSP2Json then reads that
			// value back as an empty object.
			if (json == null) {
				// 清空SP中的缓存内容
				PrefUtils.put(context, anli_cate_json, anli_cate_Array_key, "");
			} else {
				// 调用SharePreference缓存类将当前所有数据保存了
				PrefUtils.put(context, anli_cate_json, anli_cate_Array_key,
						json.toString());
			}
		}

		public List<CateArrNeiEntity> getCateNeiList() {
			return cateNeiList;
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

		public void setCateNeiList(final List<CateArrNeiEntity> cateNeiList) {
			this.cateNeiList = cateNeiList;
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
