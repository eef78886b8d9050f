/*
 * Maps the delete reply to handler messages: 41 when data.res is 1, otherwise 40 with res as its
 * object. A parse error or a missing data object sends 40 with 9, and the handler shows the same
 * failure toast for every 40.
 */
package com.aldavex.myake.fragment;

import org.json.JSONObject;

import com.aldavex.utils.StringCallback;

final class DeleteFriendResponseCallback implements StringCallback {
	private final String url;
	final DeleteFriendRunnable runnable;

	DeleteFriendResponseCallback(DeleteFriendRunnable runnable, String url) {
		this.runnable = runnable;
		this.url = url;
	}
	
	@Override
	public final void execute(String response) {
		try {
			JSONObject responseObj = new JSONObject(response);
			JSONObject data = responseObj.optJSONObject("data");
			final int res = data.optInt("res");
			if (res == 1) {
				runnable.fragment.handler.obtainMessage(41)
						.sendToTarget();
			} else {
				runnable.fragment.handler.obtainMessage(40, res)
						.sendToTarget();
			}
		} catch (Exception e) {
			runnable.fragment.handler.obtainMessage(40, 9).sendToTarget();
		}
	}
}
