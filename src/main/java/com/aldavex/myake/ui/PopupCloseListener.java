/*
 * Click listener that closes the given popup window, if there is one, when its view is clicked.
 */
package com.aldavex.myake.ui;

import android.view.View;
import android.widget.PopupWindow;

final class PopupCloseListener implements View.OnClickListener {

	final HomeTeacherAct activity;
	private final PopupWindow popupWindow;

	PopupCloseListener(HomeTeacherAct paramHomeTeacherAct, PopupWindow paramPopupWindow) {
		this.activity = paramHomeTeacherAct;
		this.popupWindow = paramPopupWindow;
	}

	public final void onClick(View paramView) {
		// With a null popup, the click does nothing.
		if (this.popupWindow != null) {
			this.popupWindow.dismiss();
		}
	}
}
