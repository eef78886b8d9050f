/*
 * Turns the create-group reply into a handler message: 34 when data.res is 1, and 35 for any other
 * value, a missing data object or an unparseable body.
 */
package com.aldavex.myake.fragment;

import org.json.JSONObject;

import com.aldavex.utils.StringCallback;

final class CreateGroupResponseCallback implements StringCallback {

	final CreateGroupRunnable runnable;

	CreateGroupResponseCallback(CreateGroupRunnable runnable) {
		this.runnable = runnable;
	}
	
	@Override
	public final void execute(String response) {
		try {
			JSONObject responseObj = new JSONObject(response);
			JSONObject data = responseObj.optJSONObject("data");
			// A missing res reads as 0 and so counts as a failure.
			final int res = data.optInt("res");
			if (res == 1) {
				runnable.fragment.handler.obtainMessage(34).sendToTarget();
			} else {
				runnable.fragment.handler.obtainMessage(35).sendToTarget();
			}
		} catch (Exception e) {
			runnable.fragment.handler.obtainMessage(35).sendToTarget();
		}
	}
}
