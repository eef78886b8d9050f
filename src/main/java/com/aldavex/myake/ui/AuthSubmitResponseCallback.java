/*
 * Parses the server reply to a friend-request decision and posts it to FriendAuthActivity's
 * handler: message 15 when data.res is 1, otherwise 16 carrying res.
 */
package com.aldavex.myake.ui;

import org.json.JSONObject;

import com.aldavex.utils.StringCallback;

final class AuthSubmitResponseCallback implements StringCallback {
	final AuthSubmitTask task;

	AuthSubmitResponseCallback(AuthSubmitTask task) {
		this.task = task;
	}

	@Override
	public final void execute(String result) {
		try {
			JSONObject jo = new JSONObject(result);
			jo = jo.optJSONObject("data");
			int status = jo.optInt("res");
			if (status == 1) {
				task.activity.handler.obtainMessage(
						15).sendToTarget();
			} else {
				task.activity.handler.obtainMessage(
						16, status).sendToTarget();
			}
		} catch (Exception e) {
			// A parse failure, including a missing data object, posts 16 with result code 9, which
			// FriendAuthHandler sends to its final failure branch.
			task.activity.handler.obtainMessage(
					16, 9).sendToTarget();
		}
	}

}
