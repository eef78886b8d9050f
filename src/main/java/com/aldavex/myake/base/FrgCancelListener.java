/*
 * Cancel button of a BaseFragment dialog. Unlike FrgConfirmListener, it never reaches confRsult,
 * so the fragment never learns of this click.
 */
package com.aldavex.myake.base;

import android.app.Dialog;
import android.view.View;

/** Only closes the dialog; no code is sent. */
final class FrgCancelListener implements View.OnClickListener {
	final BaseFragment fragment;
	private final Dialog dialog;

	FrgCancelListener(BaseFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
