/*
 * Takes the certification date chosen in the slide picker and writes it as year-month-day text
 * into the screen's timeView.
 */
package com.aldavex.myake.ui;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;

import java.text.SimpleDateFormat;
import java.util.Date;

final class CertDatePickerListener extends SlideDateTimeListener {

	final RenZhengAct activity;

	CertDatePickerListener(final RenZhengAct renZhengAct) {
		this.activity = renZhengAct;
	}

	@Override
	public final void onDateTimeSet(final Date date) {
		// A null date leaves the field's current text unchanged.
		if (date != null) {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			activity.timeView.setText(df.format(date));
		}
	}

}
