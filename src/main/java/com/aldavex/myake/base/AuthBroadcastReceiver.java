/*
 * Reacts to three broadcast actions on behalf of the owning BaseActivity2, and ignores any other
 * action. A login request opens the login screen. An update notice shows a download confirm dialog
 * with code 90. A forced logout first clears the session through AppHelper, then shows a
 * two-button dialog whose buttons both carry LOGOUT_FORCE.
 */
package com.aldavex.myake.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.aldavex.myake.ui.LoginAct;
import com.aldavex.utils.AppHelper;

final class AuthBroadcastReceiver extends BroadcastReceiver {
	final BaseActivity2 activity;

	AuthBroadcastReceiver(BaseActivity2 activity2) {
		this.activity = activity2;
	}

	public final void onReceive(Context paramContext, Intent paramIntent) {
		if (paramIntent.getAction().equals("action_login")) {
			// Skipped while LoginAct.isVisible is set, so a login screen that is already showing
			// is not opened again.
			if (!LoginAct.isVisible) {
				this.activity.goLogin();
			}
			return;
		}
		if (paramIntent.getAction().equals("action_update_app")) {
			this.activity.confimDialog(paramContext, "下载", "稍后再说", "提示", "有新版本是否更新",
					90);
			return;
		}
		if (paramIntent.getAction().equals("action_logout")) {
			AppHelper.logout(paramContext);
			this.activity.confimDialog2Btn(paramContext, "去登陆", "知道啦", "提示", "您的账号在别处登录啦,请重新登录",
					BaseActivity2.LOGOUT_FORCE, BaseActivity2.LOGOUT_FORCE, false);
		}
	}
}
