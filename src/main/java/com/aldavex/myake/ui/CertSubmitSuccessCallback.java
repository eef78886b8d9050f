/*
 * Turns the certification reply into a handler message: data.res equal to 1 sends message 1. Any
 * other value, a missing res (which optInt reads as 0), a missing data object or text that is not
 * JSON sends message 0.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.StringCallback;

import org.json.JSONObject;

final class CertSubmitSuccessCallback implements StringCallback {
	
	final CertSubmitRequestRunnable request;
	
	CertSubmitSuccessCallback(final CertSubmitRequestRunnable certSubmitRequestRunnable){
		this.request = certSubmitRequestRunnable;
	}

	@Override
	public final void execute(final String resultStr) {
		try {
			// If the data key is missing, respJson is null and the next line throws, which the
			// catch turns into message 0.
			final JSONObject respJson = new JSONObject(resultStr).optJSONObject("data");
			final int result = respJson.optInt("res");

			if (result == 1) {
				// 发送消息
				request.activity.handler.obtainMessage(1).sendToTarget();
			} else {
				request.activity.handler.obtainMessage(0).sendToTarget();
			}
		} catch (final Exception e) {
			request.activity.handler.obtainMessage(0).sendToTarget();
		}
	}

}
