/*
 * Takes the date chosen in a slide date-time picker and writes it as year-month-day text into the
 * add-patient screen's birthday field.
 */
package com.aldavex.myake.ui;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;

import java.text.SimpleDateFormat;
import java.util.Date;

final class AddPatientDateListener extends SlideDateTimeListener {
	
	final AddPatientAct activity;

	AddPatientDateListener(final AddPatientAct addPatientAct) {
		this.activity = addPatientAct;
	}

	@Override
	public final void onDateTimeSet(final Date date) {
		// A null date leaves the field's current text unchanged.
		if (date != null) {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			activity.birthdayView.setText(df.format(date));
		}
	}

}
