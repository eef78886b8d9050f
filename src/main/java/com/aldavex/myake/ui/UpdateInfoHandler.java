/*
 * Shows the profile save result: every message hides the progress first; what 1 toasts success and
 * closes the screen, what 0 toasts failure, other values do nothing.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;

/**
 * 保存个人资料结果
 */
final class UpdateInfoHandler extends Handler {

	final UpdateInfoAct activity;

	UpdateInfoHandler(final UpdateInfoAct updateInfoAct) {
		this.activity = updateInfoAct;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.hideProgress();
		switch (msg.what) {
		case 1:
			activity.toastShort("保存成功", true);
			activity.finish();
			break;
		case 0:
			activity.toastShort("保存失败", true);
			break;
		default:
			break;
		}
	}

}
