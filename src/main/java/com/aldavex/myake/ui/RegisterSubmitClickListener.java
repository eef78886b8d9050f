/*
 * Checks RegisterAct's form in a fixed order: mobile, verification code, password, confirmation,
 * referral, then network. Each failed check shows one long toast and stops, so only the first
 * problem is reported. When every check passes, loading is shown and RegisterRequestRunnable
 * starts on a new thread.
 */
package com.aldavex.myake.ui;

import android.view.View;
import android.widget.Toast;

//注册
final class RegisterSubmitClickListener implements View.OnClickListener {
	final RegisterAct activity;

	RegisterSubmitClickListener(final RegisterAct registerAct) {
		this.activity = registerAct;
	}

	@Override
	public final void onClick(final View v) {
		final String account = activity.accountEdit.getText().toString();
		// The verification code is read from nameEdit and compared below with activity.verifyCode.
		final String verify = activity.nameEdit.getText().toString();
		final String password = activity.passwordEdit.getText().toString();
		final String confirm = activity.confirmEdit.getText().toString();
		final String referral = activity.referralEdit.getText().toString();
		if (account == null || "".equals(account)) {
			activity.toast("请输入手机号", Toast.LENGTH_LONG, true);
		} else {
			// Only a minimum length is checked: a 10-character entry stops here, while longer or
			// non-digit text passes.
			if (account.length() < 11) {
				activity.toast("手机号长度不够", Toast.LENGTH_LONG, true);
				return;
			}
			if (verify == null || "".equals(verify)) {
				activity.toast("请输入验证码", Toast.LENGTH_LONG, true);
			} else {
				if (!verify.equals(activity.verifyCode)) {
					activity.toast("验证码不正确", Toast.LENGTH_LONG, true);
					return;
				}
				if (password == null || "".equals(password)) {
					activity.toast("请输入密码", Toast.LENGTH_LONG, true);
				} else {
					if (confirm == null || "".equals(confirm)) {
						activity.toast("请再次确认密码", Toast.LENGTH_LONG, true);
					} else {
						if (!password.equals(confirm)) {
							activity.toast("两次输入的密码不相同", Toast.LENGTH_LONG, true);
							return;
						}
						// An empty referral passes; it is rejected only when it equals the
						// account.
						if (account.equals(referral)) {
							activity.toast("推荐人号码不能填自己", Toast.LENGTH_LONG, true);
							return;
						}
						if (!RegisterAct.isNetworkAvai(activity
								.getApplicationContext())) {
							activity.toast("您的网络不给力噢...", Toast.LENGTH_LONG, true);
							return;
						}
						// Loading is shown before the thread starts, because the request runs off
						// the UI thread.
						activity.loading();
						new Thread(new RegisterRequestRunnable(activity))
								.start();
					}
				}
			}
		}
	}

}
