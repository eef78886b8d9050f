/*
 * Runnable that sends the keyword of NewsSearchListAct as a POST request. The keyword is wrapped
 * in a JSON object under kw and sent as the form field pms. The reply goes to
 * NewsSearchResponseListener and progress to NewsSearchLoadingListener.
 */
package com.aldavex.myake.ui;

import android.util.Log;

import com.aldavex.utils.HttpConnectionUtil;
import com.aldavex.utils.HttpConnectionUtil.HttpMethod;
import com.aldavex.utils.StringCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class NewsSearchTask implements Runnable {
	final NewsSearchListAct activity;

	NewsSearchTask(NewsSearchListAct paramNewsSearchListAct) {
		this.activity = paramNewsSearchListAct;
	}

	public final void run() {
		Map localMap = new HashMap();
		try {
			JSONObject localJSONObject = new JSONObject();
			localJSONObject.put("kw", this.activity.keyword);
			localMap.put("pms", localJSONObject.toString());
			String url = "http://app.dental-news.example/m/news_search.php";
			Log.i("com.aldavex.myake.ui.NewsSearchListAct", url + " - 搜索参数 = "
					+ localJSONObject.toString());
			StringCallback localStringCallback = new NewsSearchResponseListener(
					this);
			HttpConnectionUtil.request(url, localMap, HttpMethod.POST,
					localStringCallback, new NewsSearchLoadingListener(this));
			return;
		} catch (Exception localException) {
			// Failure while building or sending reports message 0 with code 9, which differs from
			// code 8 used for a bad reply.
			this.activity.handler.obtainMessage(0, Integer.valueOf(9))
					.sendToTarget();
			localException.printStackTrace();
		}
	}
}
