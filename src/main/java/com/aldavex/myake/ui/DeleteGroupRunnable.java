/*
 * Background job that posts a group deletion, sending activity.pendingGroupName as gid.
 * GroupManageItemActionListener stores the group id there before asking for confirmation, and
 * DeleteGroupResponseListener reports the result.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.HttpConnectionUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除分组
 * 
 */
final class DeleteGroupRunnable implements Runnable {
	final GroupManageActivity activity;

	DeleteGroupRunnable(GroupManageActivity groupmanageact) {
		super();
		activity = groupmanageact;
	}

	@Override
	public final void run() {
		Map<String, String> map = new HashMap<String, String>();
		JSONObject jsonobject = new JSONObject();
		try {
			jsonobject.put("gid", activity.pendingGroupName);
		} catch (JSONException jsonexception) {
			// A JSON error is only logged and the request is sent anyway.
			jsonexception.printStackTrace();
		}
		map.put("pms", jsonobject.toString());
		try {
			HttpConnectionUtil.request("http://app.service.example/m/group_del.php",
					map, HttpConnectionUtil.HttpMethod.POST,
					new DeleteGroupResponseListener(this),
					new DeleteGroupErrorListener(this));
		} catch (Exception exception) {
			// An exception while starting the request is reported as 39 with 9.
			activity.handler.obtainMessage(
					39,
					Integer.valueOf(9))
					.sendToTarget();
		}
	}
}
