/*
 * Maps one reward-offer JSON object onto string fields, each falling back to "" when its key is
 * absent. tsEntity is not filled here and stays null unless a caller assigns it.
 */
package com.aldavex.myake.entity;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * @desc 悬赏信息信息实体类
 */
public class LooperEntity implements Serializable {

	public String arr_time_ids = "";
	public String arr_time_str = "";
	public String content = "";
	public String create_date = "";
	public String id = "";
	public String mhead = "";
	public String mnick = "";
	public String muid = "";
	public String req_time_ids = "";
	public String req_time_str = "";
	public String type = "";
	public String type2 = "";
	public String sdate = "";
	public String duid = "";
	public String remark = "";
	
	public TimeSetEntity tsEntity;

	public LooperEntity(JSONObject obj) {
		super();
		try {
			arr_time_ids = obj.optString("arr_time_ids");
			arr_time_str = obj.optString("arr_time_str");
			content = obj.optString("content");
			create_date = obj.optString("create_date");
			id = obj.optString("id");
			mhead = obj.optString("mhead");
			mnick = obj.optString("mnick");
			muid = obj.optString("muid");
			req_time_ids = obj.optString("req_time_ids");
			req_time_str = obj.optString("req_time_str");
			type = obj.optString("type");
			type2 = obj.optString("type2");
			// remark is read from the same "content" key as content, so both fields hold the same
			// text.
			remark = obj.optString("content");
			sdate = obj.optString("sdate");
			duid = obj.optString("duid");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
