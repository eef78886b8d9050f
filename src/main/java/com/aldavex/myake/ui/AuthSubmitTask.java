/*
 * Runs off the UI thread to post one friend-request decision. It packs the activity keyword as id,
 * the given status and the group id into a JSON string under the form field pms, and hands the
 * reply to AuthSubmitResponseCallback.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.HttpConnectionUtil;
import com.aldavex.utils.HttpConnectionUtil.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class AuthSubmitTask implements Runnable {
	final FriendAuthActivity activity;
	private int status = 0;
	String groupId = "";

	public AuthSubmitTask(FriendAuthActivity activity, int status,
			String groupId) {
		this.activity = activity;
		this.status = status;
		this.groupId = groupId;
	}

	@Override
	public final void run() {
		Map<String, String> map = new HashMap<String, String>();
		try {
			JSONObject jo = new JSONObject();
			// The id is read from activity.keyword when run executes, not at construction, so the
			// keyword must already hold the request id when the thread starts.
			jo.put("id", activity.keyword);
			jo.put("status", status);
			jo.put("gid", groupId);
			map.put("pms", jo.toString());
			HttpConnectionUtil.request("http://service.example/m/friend_auth_hd.php", map, HttpMethod.POST,
					new AuthSubmitResponseCallback(this),
					new AuthSubmitProgressCallback(this));
		} catch (Exception e) {
			// If building the JSON or starting the request throws, the handler gets the same
			// 16-with-9 message the response callback sends for an unreadable reply.
			activity.handler.obtainMessage(16,
					9).sendToTarget();
		}
	}
}
