/*
 * Background job that renames a group. gid comes from pendingGroupName, set by
 * GroupManageItemClickListener, and the new name from groupName; both are read from
 * GroupManageActivity when the job runs. The reply goes through UpdateGroupResponseListener.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.HttpConnectionUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class UpdateGroupRunnable implements Runnable {
	final GroupManageActivity activity;

	UpdateGroupRunnable(GroupManageActivity groupmanageact) {
		super();
		activity = groupmanageact;
	}

	@Override
	public final void run() {
		Map<String, String> map = new HashMap<String, String>();
		JSONObject jsonobject = new JSONObject();
		try {
			jsonobject.put("gid", activity.pendingGroupName);
			jsonobject.put("name", activity.groupName);
			// top_no is fixed at 0, as in AddGroupRunnable.
			jsonobject.put("top_no", 0);

		} catch (JSONException jsonexception) {
			// A JSON error is only logged; the request is still sent.
			jsonexception.printStackTrace();
		}
		map.put("pms", jsonobject.toString());
		try {
			HttpConnectionUtil.request("http://app.service.example/m/friend_group_update.php",
					map, HttpConnectionUtil.HttpMethod.POST,
					new UpdateGroupResponseListener(this),
					new UpdateGroupErrorListener(this));
		} catch (Exception exception) {
			// An exception while starting the request posts 37 with 9, which GroupManageHandler
			// shows as the rename failure toast.
			activity.handler.obtainMessage(
					37,
					Integer.valueOf(9))
					.sendToTarget();
		}
	}
}
