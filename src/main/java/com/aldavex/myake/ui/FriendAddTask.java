/*
 * Runnable that sends the friend-add request for the logged-in user from a worker thread. It
 * builds a JSON body with uid, tag_uid and tag_gid, wraps it as the single form field pms, and
 * POSTs it with the response and progress callbacks. If the request throws, it reports failure
 * code 0 to the activity's handler.
 */
package com.aldavex.myake.ui;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.HttpConnectionUtil;
import com.aldavex.utils.HttpConnectionUtil.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class FriendAddTask implements Runnable {

	String tagGid;
	String tagUid;
	final HomeTeacherAct activity;

	public FriendAddTask(HomeTeacherAct activity, String tagGid, String tagUid) {
		this.activity = activity;
		this.tagGid = "";
		this.tagUid = "";
		this.tagUid = tagUid;
		this.tagGid = tagGid;
	}

	public final void run() {
		Map<String, String> params = new HashMap<String, String>();
		JSONObject obj = new JSONObject();
		try {
			obj.put("uid", MyGloble.getInstance().getUserInfo().getId());
			obj.put("tag_uid", tagUid);
			obj.put("tag_gid", tagGid);
		} catch (JSONException e) {
			// A failed put is only logged, and the request is still sent with whatever fields were
			// added.
			e.printStackTrace();
		}
		params.put("pms", obj.toString());
		try {
			HttpConnectionUtil.request("http://app.clinic.example/m/friend_add.php", params,
					HttpMethod.POST,
					new FriendAddResponseCallback(this),
					new FriendAddProgressCallback(this));
		} catch (Exception e) {
			activity.handler.obtainMessage(HomeTeacherAct.ADD_FRIEND_FAIL, Integer.valueOf(0)).sendToTarget();
		}
	}

}
