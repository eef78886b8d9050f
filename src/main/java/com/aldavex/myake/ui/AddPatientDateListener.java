package com.aldavex.myake.ui;

import com.github.jjobes.slidedatetimepicker.h;

import java.text.SimpleDateFormat;
import java.util.Date;

final class AddPatientDateListener extends h {
	
	final AddPatientAct activity;

	AddPatientDateListener(final AddPatientAct addPatientAct) {
		this.activity = addPatientAct;
	}

	@Override
	public final void a(final Date date) {
		if (date != null) {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			activity.birthdayView.setText(df.format(date));
		}
	}

}
