/*
 * Parses the friend-add server reply and forwards the outcome to HomeTeacherAct's handler as a
 * success or a failure message.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.StringCallback;

import org.json.JSONObject;

final class FriendAddResponseCallback implements StringCallback {

	final FriendAddTask task;

	FriendAddResponseCallback(FriendAddTask paramFriendAddTask) {
		this.task = paramFriendAddTask;
	}

	public final void execute(String paramString) {
		try {

			JSONObject localJSONObject1 = new JSONObject(paramString)
					.optJSONObject("data");
			// A missing res reads as 0, and only 1 counts as success; for example, res -1 is
			// passed on as the failure code.
			int res = localJSONObject1.optInt("res");

			if (res == 1) {
				task.activity.handler.obtainMessage(HomeTeacherAct.ADD_FRIEND_SUCCESS, localJSONObject1)
						.sendToTarget();
			} else {
				task.activity.handler.obtainMessage(HomeTeacherAct.ADD_FRIEND_FAIL, res).sendToTarget();
			}
		} catch (Exception e) {
			// A parse error, or a reply without a data object (optJSONObject returns null, then
			// optInt throws), is reported as failure code 0.
			task.activity.handler.obtainMessage(HomeTeacherAct.ADD_FRIEND_FAIL, 0).sendToTarget();
		}
	}
}
