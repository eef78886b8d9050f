/*
 * Parses the rename reply and posts to GroupManageActivity's handler: 36 when data.res is 1, so
 * the friend lists are reloaded, otherwise 37 with res.
 */
package com.aldavex.myake.ui;

import org.json.JSONObject;

import com.aldavex.utils.StringCallback;

final class UpdateGroupResponseListener implements StringCallback {

	final UpdateGroupRunnable task;
	
	UpdateGroupResponseListener(UpdateGroupRunnable updategrouprunnable) {
		super();
		task = updategrouprunnable;
	}

	@Override
	public final void execute(String s1) {
		try {
			JSONObject jsonobject = new JSONObject(s1);
			int nResult = jsonobject.optJSONObject("data").optInt("res");
			if (nResult == 1) {
				task.activity.handler
						.obtainMessage(
								36)
						.sendToTarget();
			} else {
				// GroupManageHandler shows the duplicate-name toast for res -1 and the rename
				// failure toast for anything else.
				task.activity.handler.obtainMessage(
						37,
						Integer.valueOf(nResult))
						.sendToTarget();
			}
		} catch (Exception exception) {
			// Invalid JSON or a missing data object is sent as 37 with 9.
			task.activity.handler.obtainMessage(
					37,
					Integer.valueOf(9))
					.sendToTarget();
		}
	}
}
