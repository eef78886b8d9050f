/*
 * Parses the move-to-group reply and posts to FriendSearchAct's handler: 39 when data.res is 1,
 * otherwise 38 with res as the payload.
 */
package com.aldavex.myake.ui;

import org.json.JSONObject;

import com.aldavex.utils.StringCallback;

final class MoveFriendResponseListener implements StringCallback {
	final MoveFriendRunnable task;
	private final String url;

	MoveFriendResponseListener(MoveFriendRunnable r1, String s1) {
		super();
		task = r1;
		url = s1;
	}

	@Override
	public final void execute(String s1) {
		try {
			JSONObject jsonobject = new JSONObject(s1);
			int nResult = jsonobject.optJSONObject("data").optInt("res");
			if (nResult == 1) {
				task.activity.handler
						.obtainMessage(39)
						.sendToTarget();
			} else {
				// A missing res is read by optInt as 0 and also reaches this branch.
				task.activity.handler.obtainMessage(
						38,
						Integer.valueOf(nResult))
						.sendToTarget();
			}
		} catch (Exception exception) {
			// Invalid JSON or a missing data object is sent as 38 with 9.
			task.activity.handler.obtainMessage(
					38,
					Integer.valueOf(9))
					.sendToTarget();
		}
	}
}
