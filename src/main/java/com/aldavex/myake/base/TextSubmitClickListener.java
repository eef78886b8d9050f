/*
 * Submit handler for a text-entry dialog. When the trimmed input is non-empty, it goes to
 * confimHandler as the message object with the stored code, and the dialog closes. Otherwise
 * toastText is shown and the dialog stays open.
 */
package com.aldavex.myake.base;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

final class TextSubmitClickListener implements View.OnClickListener {
	final BaseActivity2 activity;
	private final EditText editText;
	private final Dialog dialog;
	private final String toastText;
	private final int msgWhat;

	TextSubmitClickListener(BaseActivity2 activity2, EditText et, int w, Dialog dialog2, String toastText) {
		this.activity = activity2;
		this.editText = et;
		this.msgWhat = w;
		this.dialog = dialog2;
		this.toastText = toastText;
	}

	@Override
	public final void onClick(View v) {
		// Whitespace-only input such as "  " trims to "" and is rejected.
		if (!this.editText.getText().toString().trim().equals("")) {
			this.activity.confimHandler.obtainMessage(this.msgWhat, this.editText.getText().toString().trim())
					.sendToTarget();
			this.dialog.dismiss();
		} else {
			this.activity.toast(toastText, 1, true);
		}
	}
}
