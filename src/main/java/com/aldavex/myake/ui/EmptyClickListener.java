/*
 * Click listener bound to a HomeTeacherAct whose onClick does nothing, so a click on its view has
 * no effect.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {

	final HomeTeacherAct activity;

	EmptyClickListener(HomeTeacherAct paramHomeTeacherAct) {
		this.activity = paramHomeTeacherAct;
	}

	public final void onClick(View paramView) {
	}
}
