/*
 * On click, opens a slide date-time picker for the birthday. It starts at a fixed date parsed by
 * DateTimeUtils instead of today, and the screen's dateListener receives the chosen value.
 */
package com.aldavex.myake.ui;

import android.view.View;

import com.aldavex.utils.DateTimeUtils;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;

final class DatePickClickListener implements View.OnClickListener {

	final RegisterFinishAct activity;

	DatePickClickListener(final RegisterFinishAct registerFinishAct) {
		this.activity = registerFinishAct;
	}

	@Override
	public final void onClick(final View v) {
		SlideDateTimePicker.Builder dialog = new SlideDateTimePicker.Builder(activity
				.getSupportFragmentManager());

		dialog.setListener(activity.dateListener)
				.setInitialDate(DateTimeUtils.parseDate("1980-1-1"))
				.setTheme(8).build()
				.show();
	}

}
