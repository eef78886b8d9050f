/*
 * Dispatches the codes that dialogs and tasks send to the activity. Every message first goes to
 * confRsult. Then, depending on msg.what, it opens the login screen, downloads the APK, or
 * restarts the task at LoginAct.
 */
package com.aldavex.myake.base;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.aldavex.myake.ui.LoginAct;
import com.aldavex.utils.DownLoadApkReceiver;

final class CommandHandler extends Handler {
	final BaseActivity2 activity;

	CommandHandler(BaseActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// confRsult sees every message, including codes this handler otherwise ignores.
		activity.confRsult(msg);
		if (msg.what == BaseActivity2.GO_LOGIN) {
			if (!LoginAct.isVisible) {
				activity.goLogin();
			}
		} else if (msg.what == 90 || msg.what == 92) {
			// MyGloble.sessionId is used as the download address only when it is non-empty,
			// contains "tp:" and has at least 5 characters; otherwise the fixed address below is
			// used.
			String downloadUrl = MyGloble.sessionId;
			if (downloadUrl == null || downloadUrl.equals("") || !downloadUrl.contains("tp:")
					|| downloadUrl.length() < 5) {
				downloadUrl = "http://app.vendor.example/m/download/app.apk";
			}
			DownLoadApkReceiver.downloadApk(activity, downloadUrl);
			// Code 92 also hides the loading indicator, while 90 starts the download without
			// touching it.
			if (msg.what == 92) {
				activity.loading(false);
			}
		} else if (msg.what == BaseActivity2.LOGOUT_BASE) {
			Intent intent = new Intent(activity, LoginAct.class);
			// These flags clear the existing task, so back navigation does not return to the old
			// screens.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			activity.startActivity(intent);
		} else if (msg.what == BaseActivity2.LOGOUT_FORCE) {
			Intent intent = new Intent(activity, LoginAct.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			// The LOGOUT_FORCE path differs from LOGOUT_BASE only by this extra.
			intent.putExtra("INTENT_CANCEL_TO_MAIN", true);
			activity.startActivity(intent);
		}
	}
}
