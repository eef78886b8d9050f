/*
 * Click listener tied to a HomeTeacherAct that dismisses the supplied popup window when its view
 * is clicked.
 */
package com.aldavex.myake.ui;

import android.view.View;
import android.widget.PopupWindow;

final class PopupDismissListener implements View.OnClickListener {

	final HomeTeacherAct activity;
	private final PopupWindow popupWindow;

	PopupDismissListener(HomeTeacherAct paramHomeTeacherAct,
			PopupWindow paramPopupWindow) {
		this.activity = paramHomeTeacherAct;
		this.popupWindow = paramPopupWindow;
	}

	public final void onClick(View paramView) {
		// The null check lets this listener be built before a popup exists, in which case a click
		// has no effect.
		if (this.popupWindow != null) {
			this.popupWindow.dismiss();
		}
	}
}
