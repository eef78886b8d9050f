package com.aldavex.myake.base;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

/**
 * Sends the trimmed text as msg.obj with the code and closes the dialog. Empty text keeps the
 * dialog open and shows the hint as a toast.
 */
final class EditConfirmListener implements View.OnClickListener {
	final BaseFragment fragment;
	private final EditText editText;
	private final int code;
	private final Dialog dialog;
	private final String hint;

	EditConfirmListener(BaseFragment fragment, EditText editText, int code, Dialog dialog, String hint) {
		this.fragment = fragment;
		this.editText = editText;
		this.code = code;
		this.dialog = dialog;
		this.hint = hint;
	}

	@Override
	public final void onClick(View v) {
		String text = editText.getText().toString().trim();
		if (!"".equals(text)) {
			fragment.confHandler.obtainMessage(code, text).sendToTarget();
			dialog.dismiss();
		} else {
			fragment.toastShort(hint, true);
		}
	}
}
