/*
 * Reports a SendTask reply to the task's handler, using the task's success and failure codes and
 * echoing its extra value when one is set.
 */
package com.aldavex.myake.net;

import com.aldavex.utils.StringCallback;

import org.json.JSONObject;

final class SendResponse implements StringCallback {
	final SendTask owner;

	SendResponse(SendTask owner) {
		this.owner = owner;
	}

	@Override
	public final void execute(String result) {
		try {
			JSONObject json = new JSONObject(result);
			json = json.optJSONObject("data");
			// A reply without "data" leaves json null, so this line throws and the catch reports
			// failure code 9.
			final int MYRES = json.optInt("res");
			if (MYRES == 1) {
				if (owner.handler != null) {
					if (owner.extraValue != null) {
						json.put(SendTask.dataKey, owner.extraValue);
					}
					owner.handler.obtainMessage(owner.successWhat, json)
							.sendToTarget();
				}
			} else {

				if (owner.handler != null) {
					if (owner.extraValue != null) {
						JSONObject errorJSONObj = new JSONObject();
						// Example: res 0 with extra value "a1" sends failWhat carrying
						// {"res":0,"data_send":"a1"}; without an extra value, the message object
						// is just the boxed 0.
						errorJSONObj.put("res", MYRES);
						errorJSONObj.put(SendTask.dataKey, owner.extraValue);
						owner.handler
								.obtainMessage(owner.failWhat, errorJSONObj)
								.sendToTarget();
					} else {

						owner.handler.obtainMessage(owner.failWhat, MYRES)
								.sendToTarget();
					}
				}
			}

		} catch (Exception e) {
			owner.sendFailure();
		}
	}

}
