/*
 * Converts one chat poll reply into a handler message: what 70 carrying the data object when res
 * is 1, otherwise what 71 with 0.
 */
package com.aldavex.myake.ui;

import org.json.JSONObject;

import com.aldavex.utils.StringCallback;

final class ChatPollResponse implements StringCallback {
	final ChatPollTask chatPollTask;

	ChatPollResponse(ChatPollTask task) {
		this.chatPollTask = task;
	}

	@Override
	public void execute(String result) {
		try {
			JSONObject json = new JSONObject(result);
			JSONObject data = json.optJSONObject("data");
			// A reply without a data object throws here and is reported as 71, the same as a
			// failed res.
			int state = data.optInt("res");
			if (state == 1) {
				// 成功
				chatPollTask.chatActivity.handler.obtainMessage(70,
						data).sendToTarget();
			} else {
				// 失败
				chatPollTask.chatActivity.handler.obtainMessage(71,
						0).sendToTarget();
			}

		} catch (Exception e) {
			// 异常
			chatPollTask.chatActivity.handler.obtainMessage(71,
					0).sendToTarget();
		}
	}
}
