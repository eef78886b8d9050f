/*
 * Handles profile submission results for the registration-finish screen. The progress indicator is
 * hidden first. Code 1 opens the main screen through LoginAct.createMainIntent and closes this
 * one. Code 0 shows a failure toast, and other codes are ignored.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;

final class RegisterFinishHandler extends Handler {
	
	final RegisterFinishAct activity;

	RegisterFinishHandler(
			final RegisterFinishAct registerFinishAct) {
		this.activity = registerFinishAct;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.hideProgress();
		switch (msg.what) {
		case 1:

			// finish runs after startActivity, so the main screen replaces this one in the back
			// stack.
			activity.startActivity(LoginAct.createMainIntent(activity.baseCtx));
			activity.finish();
			break;
		case 0:
			activity.toastShort("提交失败", true);
			break;
		default:
			break;
		}
	}

}
