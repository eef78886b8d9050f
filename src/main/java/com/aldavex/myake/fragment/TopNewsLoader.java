/*
 * Background request for the banner entries, started on its own thread by RefreshRunnable; the
 * reply goes to TopNewsCallback.
 */
package com.aldavex.myake.fragment;

import android.util.Log;

import com.aldavex.utils.HttpConnectionUtil;
import com.aldavex.utils.HttpConnectionUtil.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class TopNewsLoader implements Runnable{

	final NewsListFragment fragment;

	TopNewsLoader(NewsListFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public final void run() {
        // The posted map stays empty; the JSON object below is only written to the log.
        Map<String, String> map = new HashMap<String, String>();
		try {
			// 创建请求参数对象
			JSONObject jsonObj = new JSONObject();
			String llurl="http://app.vendor.example/m/news_top_list.php";
			Log.i("com.aldavex.myake.fragment.ItemFragment", llurl+ " | " + jsonObj.toString());
			HttpConnectionUtil.request(llurl, map, HttpMethod.POST,
					new TopNewsCallback(this), new TopNewsProgressListener(this));
		} catch (Exception e) {
			// Errors send code 12 with 9.
			fragment.handler.obtainMessage(12, 9).sendToTarget();
			e.printStackTrace();
		}
		
	}

}
