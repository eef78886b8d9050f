/*
 * Turns SendTask result codes into UI feedback on the handler's looper thread. Codes 111 and 222
 * are set-default success and failure, and codes 1111 and 2222 are delete success and failure.
 */
package com.aldavex.myake.adapter;

import android.os.Handler;
import android.os.Message;

final class ClinicHandler extends Handler {
	final ClinicAdapter owner;

	ClinicHandler(ClinicAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		// The progress indicator is hidden for every message, including codes not listed below.
		owner.activity.hideProgress();
		switch (msg.what) {
		case 111:
			owner.activity.toastShort("设置默认成功", true);
			// Only the success cases pass the message on to the activity so it can update its
			// data.
			owner.activity.handleResult(msg);
			break;
		case 222:
			owner.activity.toastShort("设置默认诊所失败,请重试", true);
			break;
		case 1111:
			owner.activity.toastShort("删除成功", true);
			owner.activity.handleResult(msg);
			owner.dialog.dismiss();
			break;
		case 2222:
			owner.activity.toastShort("删除诊所失败,请重试", true);
			break;
		}
	}
}
