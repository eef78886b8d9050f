/*
 * Parses the add-group server reply and reports the outcome to GroupManageActivity's handler:
 * message 34 when data.res is 1, otherwise 35 carrying the res value as an Integer.
 */
package com.aldavex.myake.ui;

import org.json.JSONObject;

import com.aldavex.utils.StringCallback;

/**
 * 添加好友分组
 * 
 */
final class AddGroupResponseListener implements StringCallback {
	final AddGroupRunnable task;

	AddGroupResponseListener(AddGroupRunnable addgrouprunnable) {
		super();
		task = addgrouprunnable;
	}

	@Override
	public final void execute(String s1) {
		try {
			JSONObject jsonobject = new JSONObject(s1);
			int data = jsonobject.optJSONObject("data").optInt("res");
			if (data == 1) {
				task.activity.handler
						.obtainMessage(34)
						.sendToTarget();
			} else {
				// For example, res -1 reaches GroupManageHandler as 35 with -1 and shows the
				// duplicate-name toast.
				task.activity.handler.obtainMessage(
						35,
						Integer.valueOf(data))
						.sendToTarget();
			}
		} catch (Exception e) {
			// Invalid JSON or a missing data object (optJSONObject returns null, so optInt throws)
			// ends here as 35 with 9.
			task.activity.handler.obtainMessage(
					35,
					Integer.valueOf(9))
					.sendToTarget();
		}
	}
}
