/*
 * Turns the user search reply into a FriendAddAct handler message: 1 carrying the data.array JSON
 * array when data.res is 1, otherwise 0.
 */
package com.aldavex.myake.ui;

import org.json.JSONArray;
import org.json.JSONObject;

import com.aldavex.utils.StringCallback;

final class SearchUserResponseCallback implements StringCallback {
	final SearchUserTask task;

	SearchUserResponseCallback(SearchUserTask task) {
		this.task = task;
	}

	@Override
	public final void execute(String result) {
		try {
			JSONObject jo = new JSONObject(result);
			jo = jo.optJSONObject("data");
			if (jo.optInt("res") == 1) {
				// optJSONArray gives null when the reply has no array, so message 1 can carry a
				// null object.
				JSONArray array = jo.optJSONArray("array");
				task.activity.handler.obtainMessage(1, array)
						.sendToTarget();
			} else {
				task.activity.handler.obtainMessage(0)
						.sendToTarget();
			}
		} catch (Exception e) {
			// Malformed JSON or a missing data object also posts 0, so the handler only ever sees
			// 0 or 1 from this callback.
			task.activity.handler.obtainMessage(0)
					.sendToTarget();
		}
	}

}
