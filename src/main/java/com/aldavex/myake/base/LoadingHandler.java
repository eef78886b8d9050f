/*
 * Maps small message codes to loading-state UI actions. Code 7 shows loading through the activity,
 * 8 dismisses the static loading dialog, and 9 shows a weak-network toast. Any other code both
 * dismisses and cancels that dialog, and a missing dialog is skipped.
 */
package com.aldavex.myake.base;

import android.os.Handler;
import android.os.Message;

final class LoadingHandler extends Handler {
	final BaseActivity2 activity;

	LoadingHandler(BaseActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message localMessage) {
		super.handleMessage(localMessage);
		switch (localMessage.what) {
		case 7:
			this.activity.loading();
			return;
		case 8:
			if (BaseActivity2.loadingDialog != null) {
				BaseActivity2.loadingDialog.dismiss();
			}
			break;
		case 9:
			this.activity.toast("您的网络不给力噢...", 0, true);
			return;
		default:
			if (BaseActivity2.loadingDialog != null) {
				BaseActivity2.loadingDialog.dismiss();
				BaseActivity2.loadingDialog.cancel();
			}
			break;
		}
	}
}
