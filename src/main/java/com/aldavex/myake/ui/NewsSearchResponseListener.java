/*
 * Parses the news search reply for NewsSearchTask and reports the outcome to the activity's
 * handler. Each entry of data.array is appended to the activity's resultList as a ZiXunEntity.
 */
package com.aldavex.myake.ui;

import android.util.Log;

import com.aldavex.myake.entity.ZiXunEntity;
import com.aldavex.utils.StringCallback;

import org.json.JSONArray;
import org.json.JSONObject;

final class NewsSearchResponseListener implements StringCallback {
	final NewsSearchTask task;

	NewsSearchResponseListener(NewsSearchTask paramNewsSearchTask) {
		this.task = paramNewsSearchTask;
	}

	public final void execute(String paramString) {
		String url = "http://app.dental-news.example/m/news_search.php";
		Log.d("com.aldavex.myake.ui.NewsSearchListAct", url + " - response = "
				+ paramString);
		try {
			JSONObject localJSONObject1 = new JSONObject(paramString);
			JSONObject localJSONObject2 = localJSONObject1
					.optJSONObject("data");
			int i = localJSONObject2.optInt("res");
			// A res of 1 counts as success even when the array is empty or missing, so the handler
			// still gets message 1.
			if (i == 1) {
				JSONArray localJSONArray = localJSONObject2
						.optJSONArray("array");
				if ((localJSONArray != null) && (localJSONArray.length() > 0)) {
					for (int j = 0; j < localJSONArray.length(); j++) {
						// Entries are appended, so earlier results stay in resultList unless the
						// list is cleared before the search.
						this.task.activity.resultList
								.add(new ZiXunEntity(localJSONArray.optJSONObject(j)));
					}
				}
				this.task.activity.handler.obtainMessage(i)
						.sendToTarget();
				return;
			}
			this.task.activity.handler.obtainMessage(0, Integer.valueOf(i))
					.sendToTarget();
			return;
		} catch (Exception localException) {
			this.task.activity.handler.obtainMessage(0, Integer.valueOf(8))
					.sendToTarget();
			localException.printStackTrace();
		}
	}
}
