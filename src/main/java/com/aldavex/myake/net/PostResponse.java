/*
 * Turns a PostTask reply into a handler message: 94 carrying the "data" object when its "res" is
 * 1, and 93 otherwise.
 */
package com.aldavex.myake.net;

import com.aldavex.utils.StringCallback;

import org.json.JSONObject;

final class PostResponse implements StringCallback {
	final PostTask owner;

	PostResponse(PostTask owner) {
		this.owner = owner;
	}

	@Override
	public final void execute(String result) {
		try {
			JSONObject json = new JSONObject(result);
			json = json.optJSONObject("data");
			// A reply without "data" leaves json null, so this line throws and the catch sends 93.
			if (json.optInt("res") == 1) {
				if (owner.handler != null) {
					owner.handler.obtainMessage(94,
							json).sendToTarget();
				}
			} else {

				if (owner.handler != null) {
					owner.handler.obtainMessage(
							93).sendToTarget();
				}
			}

		} catch (Exception e) {
			if (owner.handler != null) {
				owner.handler.obtainMessage(93)
						.sendToTarget();
			}
		}
	}

}
