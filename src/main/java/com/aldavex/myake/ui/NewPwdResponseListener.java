/*
 * Parses the reply to the new-password request and reports to the handler of NewPWDAct. A data.res
 * of 1 is sent as message 1, and any other res as message 0 carrying that code. A reply that fails
 * to parse, or has no data, becomes message 0 carrying 9.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.StringCallback;

import org.json.JSONObject;

final class NewPwdResponseListener implements StringCallback {
	final NewPwdSubmitTask task;

	NewPwdResponseListener(NewPwdSubmitTask paramNewPwdSubmitTask) {
		this.task = paramNewPwdSubmitTask;
	}

	public final void execute(String paramString) {
		try {
			int i = new JSONObject(paramString).optJSONObject("data").optInt(
					"res");
			if (i == 1) {
				this.task.activity.handler.obtainMessage(i).sendToTarget();
				return;
			}
			this.task.activity.handler.obtainMessage(0, Integer.valueOf(i))
					.sendToTarget();
			return;
		} catch (Exception localException) {
			this.task.activity.handler.obtainMessage(0, Integer.valueOf(9))
					.sendToTarget();
		}
	}
}
