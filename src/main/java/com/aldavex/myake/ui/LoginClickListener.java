/*
 * Login-button listener that validates the phone and password fields and then checks the network.
 * When both pass, it stores the mobile number and encrypted password on LoginAct and starts
 * LoginSubmitTask on a new thread.
 */
package com.aldavex.myake.ui;

import android.view.View;
import android.widget.Toast;

import com.aldavex.utils.EncryptUtils;

/**
 * 点击登录按钮事件监听
 */
final class LoginClickListener implements View.OnClickListener{
	final LoginAct activity;

	LoginClickListener(LoginAct loginAct) {
		this.activity = loginAct;
	}

	@Override
	public final void onClick(View v) {
		

		String mobile_text1 = activity.phoneEdit.getText().toString();
		String password_text = activity.pwdEdit.getText().toString();

		if (mobile_text1 == null || "".equals(mobile_text1)) {
			activity.toast("请输入手机号", Toast.LENGTH_LONG, true);
			return;
		} else if (mobile_text1.length() < 11) {
			activity.toast("手机号长度不够", Toast.LENGTH_LONG, true);
			return;
		}
		if (password_text == null || "".equals(password_text)) {
			activity.toast("请输入密码", Toast.LENGTH_LONG, true);
			return;
		}
		if (LoginAct.isNetworkAvai(activity.getApplicationContext())) {

			// Progress is shown before the thread starts, and LoginHandler hides it when a result
			// arrives.
			activity.loading();
			activity.mobile = activity.phoneEdit.getText().toString();
			// LoginHandler saves these two fields to preferences after a successful login.
			activity.savedPwd = EncryptUtils.encrypt(activity.pwdEdit.getText().toString());
			new Thread(new LoginSubmitTask(activity)).start();
		} else {
			activity.toast("您的网络不给力噢...", Toast.LENGTH_LONG, true);
			return;
		}
	
	}

}
