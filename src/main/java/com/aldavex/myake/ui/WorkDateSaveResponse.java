/*
 * Reduces the work-date save reply to one of two handler messages: 11 when res is 1, and 12 for
 * any other code.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.StringCallback;

import org.json.JSONObject;

final class WorkDateSaveResponse implements StringCallback {
	final WorkDateSaveTask workDateSaveTask;
	
	WorkDateSaveResponse(WorkDateSaveTask workDateSaveTask) {
		this.workDateSaveTask = workDateSaveTask;
	}

	@Override
	public void execute(String result) {
		try {
			JSONObject json = new JSONObject(result);
			JSONObject data = json.optJSONObject("data");
			// A reply without a data object throws here and is reported as 12, like any failed
			// save.
			int state = data.optInt("res");

			if (state == 1) {
				// 成功
				workDateSaveTask.workTimeActivity.handler.obtainMessage(11).sendToTarget();
			} else {
				// 失败
				workDateSaveTask.workTimeActivity.handler.obtainMessage(12).sendToTarget();
			}
		} catch (Exception e) {
			// 异常
			workDateSaveTask.workTimeActivity.handler.obtainMessage(12).sendToTarget();
		}
	}
}
