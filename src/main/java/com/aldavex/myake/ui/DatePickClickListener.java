package com.aldavex.myake.ui;

import android.view.View;

import com.aldavex.utils.DateTimeUtils;
import com.github.jjobes.slidedatetimepicker.j;

final class DatePickClickListener implements View.OnClickListener {

	final RegisterFinishAct activity;

	DatePickClickListener(final RegisterFinishAct registerFinishAct) {
		this.activity = registerFinishAct;
	}

	@Override
	public final void onClick(final View v) {
		j dialog = new j(activity
				.getSupportFragmentManager());

		dialog.a(activity.dateListener)
				.a(DateTimeUtils.parseDate("1980-1-1"))
				.a(8).a()
				.a();
	}

}
