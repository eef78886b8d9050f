/*
 * Validates the change-password form in order, stops at the first failing check with a toast, and
 * calls submitPassword only when all checks pass.
 */
package com.aldavex.myake.ui;

import android.view.View;

/**
 * 修改密码: checks the three fields, then submits
 */
final class UpdatePwdClickListener implements View.OnClickListener {
	final UpdatePWDAct activity;

	UpdatePwdClickListener(UpdatePWDAct updatePWDAct) {
		this.activity = updatePWDAct;
	}

	@Override
	public final void onClick(View v) {
		String oldPwd = activity.oldPwdEdit.getText().toString();
		String newPwd = activity.newPwdEdit.getText().toString();
		String confirm = activity.confirmPwdEdit.getText().toString();
		if ("".equals(oldPwd)) {
			activity.toastShort("请输入原密码", true);
			return;
		}
		if ("".equals(newPwd)) {
			activity.toastShort("请输入新密码", true);
			return;
		}
		// Counts chars, so "12345" fails and "123456" passes; the old password gets no length
		// check.
		if (newPwd.length() < 6) {
			activity.toastShort("新密码长度不够", true);
			return;
		}
		// An empty confirm field also ends here once newPwd is set.
		if (!newPwd.equals(confirm)) {
			activity.toastShort("两次密码不相同", true);
			return;
		}
		UpdatePWDAct.submitPassword(activity);
	}

}
