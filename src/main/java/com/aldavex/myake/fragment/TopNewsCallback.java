/*
 * Parses the banner reply, fills NewsListFragment.bannerItems and tells NewsHandler, whose code 11
 * builds the banner.
 */
package com.aldavex.myake.fragment;

import com.aldavex.myake.entity.ZiXunEntity;
import com.aldavex.utils.StringCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class TopNewsCallback implements StringCallback{

	final TopNewsLoader loader;

	TopNewsCallback(TopNewsLoader loader) {
		this.loader=loader;
	}

	@Override
	public final void execute(String response) {
		try {
			JSONObject objJsonData = new JSONObject(response).optJSONObject("data");
			int res = objJsonData.optInt("res");
			if (res == 1) {
				JSONArray jsonArray = objJsonData.optJSONArray("array");
				if (jsonArray != null && jsonArray.length()>0) {
					// A fresh list replaces bannerItems only when the array has entries; otherwise
					// the old list stays, and setupBanner returns early if it is empty.
					loader.fragment.bannerItems =new ArrayList<ZiXunEntity>();
					ZiXunEntity tag;
					for (int i = 0; i < jsonArray.length(); i++) {
						tag = new ZiXunEntity(jsonArray.optJSONObject(i));
						loader.fragment.bannerItems.add(tag);
					}
				}
				loader.fragment.handler.obtainMessage(11,res).sendToTarget();
			} else {
				// Failure sends code 12 with the server res, or with 8 when parsing fails;
				// NewsHandler only hides the progress for it.
				loader.fragment.handler.obtainMessage(12,res).sendToTarget();
			}
		} catch (Exception e) {
			loader.fragment.handler.obtainMessage(12,8).sendToTarget();
		}
		
	}
	
	

}
