/*
 * Runnable that posts one points update. It wraps the current user id, the record id and a
 * parameter string into JSON, sends that as the "pms" form field, and ignores both the reply and
 * any thrown exception.
 */
package com.aldavex.myake.net;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.HttpConnectionUtil;
import com.aldavex.utils.HttpConnectionUtil.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class PointsUpdateTask implements Runnable {
	private int recordId;
	private String params; // 更新参数

	public PointsUpdateTask(int id, String param) {
		this.recordId = id;
		this.params = param;
	}

	@Override
	public final void run() {
		// A JSONException from put is only logged, so the request still goes out with whatever
		// fields were added before it.
		JSONObject map = new JSONObject();
		Map<String, String> mp = new HashMap<String, String>();
		try {
			map.put("uid", MyGloble.getCurrentUserId());
			map.put("rid", recordId);
			map.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		mp.put("pms", map.toString());
		try {
			HttpConnectionUtil.request("http://app.service.example/m/update_points.php",
					mp, HttpMethod.POST, new PointsUpdateResponse(this), new SilentLoadingListenerA(this));
		} catch (Exception e) {
		}
	}
}
