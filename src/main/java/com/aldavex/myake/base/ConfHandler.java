package com.aldavex.myake.base;

import android.os.Handler;
import android.os.Message;

/**
 * Dialog button codes of BaseFragment go to its confRsult; GO_LOGIN also opens the login screen.
 */
final class ConfHandler extends Handler {
	final BaseFragment fragment;

	ConfHandler(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		fragment.confRsult(msg);
		if (msg.what == BaseFragment.GO_LOGIN) {
			fragment.goLogin();
		}
	}
}
