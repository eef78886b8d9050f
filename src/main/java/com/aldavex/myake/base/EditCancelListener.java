package com.aldavex.myake.base;

import android.app.Dialog;
import android.view.View;

/** Sends the button code to BaseFragment.confHandler, then closes the dialog. */
final class EditCancelListener implements View.OnClickListener {
	final BaseFragment fragment;
	private final int code;
	private final Dialog dialog;

	EditCancelListener(BaseFragment fragment, int code, Dialog dialog) {
		this.fragment = fragment;
		this.code = code;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		fragment.confHandler.sendEmptyMessage(code);
		dialog.dismiss();
	}
}
