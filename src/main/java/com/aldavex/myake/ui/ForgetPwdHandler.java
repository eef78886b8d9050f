/*
 * Handles the code request result on the forgot password screen; only code 30, a failure carrying
 * an Integer result, is acted on.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class ForgetPwdHandler extends Handler {
    final ForgetPwdAct activity;
    ForgetPwdHandler(ForgetPwdAct forgetPwdAct) {
		activity = forgetPwdAct;
	}

	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 30:
			int res = (Integer) msg.obj;
			// ends the countdown on its next tick
			activity.countdownSeconds = 1;
			Log.i("com.aldavex.myake.ui.ForgetPwdAct", " res = " + res);
			// Result 0 means the account was not found; any other value is reported as a send
			// failure.
			if (res == 0) {
                activity.toast("用户不存在，请输入正确的手机号码。",1,true);
				return;
			} else {
                activity.toast("验证码发送失败，请重试。",1,true);
				return;
			}
		}
	}
}
