/*
 * Back-button listener for LoginAct. It always closes the login screen. When no result was
 * requested, it first relaunches MainActivity as a fresh task.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.view.View;

import com.aldavex.myake.MainActivity;

/**
 * 返回按钮点击监听
 */
final class ExitClickListener implements View.OnClickListener{
	final LoginAct activity;

	ExitClickListener(LoginAct loginAct) {
		this.activity = loginAct;
	}

	@Override
	public final void onClick(View v) {
		if (activity.returnResult) {
			activity.finish();
		} else {
			Intent i = new Intent(activity.getApplicationContext(),MainActivity.class);
			// Clearing the old task keeps the login screen out of the back stack behind
			// MainActivity.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			activity.startActivity(i);
			activity.finish();
		}
	}

}
