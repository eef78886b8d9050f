package com.aldavex.myake.ui;

import com.github.jjobes.slidedatetimepicker.h;

import java.text.SimpleDateFormat;
import java.util.Date;

final class BirthdayPickerListener extends h{

	final RegisterFinishAct activity;

	BirthdayPickerListener(
			final RegisterFinishAct registerFinishAct) {
		this.activity = registerFinishAct;
	}

	@Override
	public final void a(final Date date) {
		if (date != null) {
			SimpleDateFormat df = new SimpleDateFormat(
					"yyyy-MM-dd");
			activity.birthdayTextView.setText(df.format(date));
		}
	}

}
