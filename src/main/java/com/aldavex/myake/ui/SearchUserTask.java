/*
 * Runs the user search on a background thread. It posts the keyword as kw inside a JSON string
 * under the form field pms and hands the reply to SearchUserResponseCallback.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.HttpConnectionUtil;
import com.aldavex.utils.HttpConnectionUtil.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class SearchUserTask implements Runnable {
	final FriendAddAct activity;

	String keyword;

	public SearchUserTask(FriendAddAct activity,String keyword) {
		this.activity = activity;
		this.keyword = keyword;
	}

	@Override
	public final void run() {
		Map<String, String> map = new HashMap<String, String>();
		try {
			JSONObject jo = new JSONObject();
			jo.put("kw", keyword);

			map.put("pms", jo.toString());
			HttpConnectionUtil.request("http://service.example/m/user_search.php", map,
					HttpMethod.POST, new SearchUserResponseCallback(this),
					new SearchUserProgressCallback(this));

		} catch (Exception e) {
			// A failure while building or sending the request is reported as message 0, the same
			// message a failed search reply produces.
			activity.handler.obtainMessage(0)
					.sendToTarget();
		}
	}
}
