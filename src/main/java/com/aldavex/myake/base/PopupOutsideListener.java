package com.aldavex.myake.base;

import android.view.View;
import android.widget.PopupWindow;

/** Closes the group popup of BaseFragment.showItemGroupChoosePop. */
final class PopupOutsideListener implements View.OnClickListener {
	final BaseFragment fragment;
	private final PopupWindow popupWindow;

	PopupOutsideListener(BaseFragment fragment, PopupWindow popupWindow) {
		this.fragment = fragment;
		this.popupWindow = popupWindow;
	}

	@Override
	public final void onClick(View v) {
		popupWindow.dismiss();
	}
}
