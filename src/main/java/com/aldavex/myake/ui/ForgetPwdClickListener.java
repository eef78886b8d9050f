/*
 * When the forgot-password button is tapped, this listener opens ForgetPwdAct from LoginAct, using
 * the activity's baseCtx to build the intent.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.view.View;

/**
 * 忘记密码按钮点击监听
 */
final class ForgetPwdClickListener implements View.OnClickListener{
	final LoginAct activity;

	ForgetPwdClickListener(LoginAct loginAct) {
		this.activity = loginAct;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.baseCtx, ForgetPwdAct.class);
		activity.startActivity(intent);
	}

}
