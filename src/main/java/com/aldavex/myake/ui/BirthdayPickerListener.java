/*
 * Takes the birthday chosen in a slide date-time picker and writes it as year-month-day text into
 * the registration screen's birthday text view.
 */
package com.aldavex.myake.ui;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;

import java.text.SimpleDateFormat;
import java.util.Date;

final class BirthdayPickerListener extends SlideDateTimeListener {

	final RegisterFinishAct activity;

	BirthdayPickerListener(
			final RegisterFinishAct registerFinishAct) {
		this.activity = registerFinishAct;
	}

	@Override
	public final void onDateTimeSet(final Date date) {
		// A null date leaves the text view's current text unchanged.
		if (date != null) {
			SimpleDateFormat df = new SimpleDateFormat(
					"yyyy-MM-dd");
			activity.birthdayTextView.setText(df.format(date));
		}
	}

}
