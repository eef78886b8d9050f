package com.aldavex.myake.base;

import android.view.View;

/** Takes clicks on the popup's text, so they do not reach the outside listener. */
final class PopupTextListener implements View.OnClickListener {
	final BaseFragment fragment;

	PopupTextListener(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
	}
}
