/*
 * When the register button is tapped, this listener opens RegisterAct from LoginAct, using the
 * application context to build the intent.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.view.View;

/**
 * 注册按钮点击监听
 */
final class RegisterClickListener implements View.OnClickListener{
	final LoginAct activity;

	RegisterClickListener(LoginAct loginAct) {
		this.activity = loginAct;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.getApplicationContext(), RegisterAct.class);
		activity.startActivity(intent);
	}

}
