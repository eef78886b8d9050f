/*
 * Handler for the work-time screen that hides progress for every message, then shows loaded dates
 * on 1, toasts and closes on 11, or toasts a failure on 12.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;

final class WorkTimeHandler extends Handler {
	final WorkTimeSettingAct workTimeActivity;

	WorkTimeHandler(WorkTimeSettingAct activity) {
		super();
		this.workTimeActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		workTimeActivity.hideProgress();

		switch (msg.what) {
		case 1:
			// Dates that arrive before the adapter exists stay on the activity but are not shown.
			if (workTimeActivity.workAdapter != null) {
				workTimeActivity.workAdapter.setItems(workTimeActivity.workDates);
			}
			break;
		case 11:
			workTimeActivity.toastShort("保存成功", true);
			workTimeActivity.finish();
			break;
		case 12:
			workTimeActivity.toastShort("保存失败", true);
			break;
		default:
			break;
		}
	}
}
