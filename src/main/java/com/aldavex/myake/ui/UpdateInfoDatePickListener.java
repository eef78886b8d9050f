/*
 * Writes the date picked in the slide picker into UpdateInfoAct's birthday field as zero-padded
 * year-month-day, so month 3, day 5 shows as "-03-05". A null date leaves the field unchanged.
 */
package com.aldavex.myake.ui;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 生日: the picked date as yyyy-MM-dd
 */
final class UpdateInfoDatePickListener extends SlideDateTimeListener {

	final UpdateInfoAct activity;

	UpdateInfoDatePickListener(final UpdateInfoAct updateInfoAct) {
		this.activity = updateInfoAct;
	}

	@Override
	public final void onDateTimeSet(final Date date) {
		if (date != null) {
			// SimpleDateFormat formats in the device's default time zone and locale.
			activity.birthdayView.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
		}
	}

}
