/*
 * Parses the news list reply, replaces NewsListFragment.newsList with its entries and reports the
 * outcome to the fragment's NewsHandler, which ends the refresh and updates the list.
 */
package com.aldavex.myake.fragment;

import com.aldavex.myake.entity.ZiXunEntity;
import com.aldavex.utils.StringCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class NewsListCallback implements StringCallback{
	
	final NewsListLoader loader;

	NewsListCallback(NewsListLoader loader) {
		this.loader=loader;
	}

	@Override
	public final void execute(String response) {
		try {
			JSONObject objJsonData = new JSONObject(response).optJSONObject("data");
			int res = objJsonData.optInt("res");
			// Only res 1 counts as success; an empty or missing array still sends code 1 but keeps
			// the old newsList.
			if (res == 1) {
				JSONArray jsonArray = objJsonData.optJSONArray("array");
				if (jsonArray != null && jsonArray.length()>0) {
					ArrayList<ZiXunEntity> list = new ArrayList<ZiXunEntity>();
					ZiXunEntity tag;
					for (int i = 0; i < jsonArray.length(); i++) {
						tag = new ZiXunEntity(jsonArray.optJSONObject(i));
						list.add(tag);
					}
					loader.fragment.newsList = list;
				}
				loader.fragment.handler.obtainMessage(1, res).sendToTarget();
			} else {
				// Failure sends code 0 with the server res, or with 8 when parsing fails, for
				// example when "data" is absent.
				loader.fragment.handler.obtainMessage(0, res).sendToTarget();
			}
		} catch (Exception e) {
			loader.fragment.handler.obtainMessage(0, 8).sendToTarget();
		}
		
	}
	

}
