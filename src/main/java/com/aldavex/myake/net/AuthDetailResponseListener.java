/*
 * Parses the auth detail reply and reports to the owning task's handler. It sends code 30 carrying
 * the "obj" object when data.res equals 1, and code 31 otherwise. A null reply, malformed JSON or
 * a missing "data" object throws inside the try and also ends in 31. Without a handler, nothing is
 * reported.
 */
package com.aldavex.myake.net;

import com.aldavex.utils.StringCallback;

import org.json.JSONObject;

final class AuthDetailResponseListener implements StringCallback {

	final AuthDetailTask owner;

	AuthDetailResponseListener(AuthDetailTask owner) {
		this.owner = owner;
	}

	@Override
	public final void execute(String data) {
		try {
			JSONObject jsonObject = new JSONObject(data);
			jsonObject = jsonObject.optJSONObject("data");
			int res = jsonObject.optInt("res");
			if (res == 1) {
				jsonObject = jsonObject.optJSONObject("obj");
				if (owner.handler != null) {
					owner.handler.obtainMessage(30, 
							jsonObject).sendToTarget();
				}
			} else {
				if (owner.handler != null) {
					owner.handler.obtainMessage(31).sendToTarget();
				}
			}
		} catch (Exception e) {
			if (owner.handler != null) {
				owner.handler.obtainMessage(31).sendToTarget();
			}
		}

	}

}
