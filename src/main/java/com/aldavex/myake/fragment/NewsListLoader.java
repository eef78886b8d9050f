/*
 * Background request for the news list: posts the fragment's type id as JSON under "pms" and hands
 * the reply to NewsListCallback. It runs on the thread started by NewsListFragment.loadData.
 */
package com.aldavex.myake.fragment;

import android.util.Log;

import com.aldavex.utils.HttpConnectionUtil;
import com.aldavex.utils.HttpConnectionUtil.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class NewsListLoader implements Runnable{

	final NewsListFragment fragment;

	NewsListLoader(final NewsListFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public final void run() {
		Map<String, String> map = new HashMap<String, String>();
		try {
			// 创建请求参数对象
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("type_id", fragment.typeId);
			map.put("pms", jsonObj.toString());
			String llurl="http://app.vendor.example/m/news_list_by_type_id.php";
			Log.i("com.aldavex.myake.fragment.ItemFragment", llurl+ " | " + jsonObj.toString());
			HttpConnectionUtil.request(llurl, map, HttpMethod.POST,
					new NewsListCallback(this), new NewsListProgressListener(this));
		} catch (Exception e) {
			// Failures before or during the request send code 0 with 9, so NewsHandler still ends
			// the refresh.
			fragment.handler.obtainMessage(0, 9).sendToTarget();
			e.printStackTrace();
		}
	}

}
