/*
 * Parses the add-friend reply and reports to the fragment's handler: message 33 with the data
 * object when res is 1, otherwise message 32 with res boxed as its object.
 */
package com.aldavex.myake.fragment;

import org.json.JSONObject;

import com.aldavex.utils.StringCallback;

final class AddFriendResponseCallback implements StringCallback {
	
	final AddFriendRunnable runnable;

	AddFriendResponseCallback(AddFriendRunnable runnable) {
		this.runnable = runnable;
	}
	
	@Override
	public final void execute(String response) {
		try {
			JSONObject responseObj = new JSONObject(response);
			JSONObject data = responseObj.optJSONObject("data");
			// optInt yields 0 when res is absent, so such a reply takes the failure path with code
			// 0; a res of -1 reaches the handler's user-not-found toast.
			final int res = data.optInt("res");
			if (res == 1) {
				runnable.fragment.handler.obtainMessage(
						33, data).sendToTarget();
			} else {
				runnable.fragment.handler.obtainMessage(
						32, res).sendToTarget();
			}
		} catch (Exception e) {
			// A malformed body, or a missing data object whose optInt call then throws, is
			// reported as code 0, which the handler shows as a generic failure.
			runnable.fragment.handler.obtainMessage(32, 0)
					.sendToTarget();
		}
	}
}
