/*
 * On click, opens a slide date-time picker for the certification date. The picker starts at the
 * current moment and reports the chosen value to the screen's dateListener.
 */
package com.aldavex.myake.ui;

import android.view.View;

import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;

import java.util.Date;

final class CertDateClickListener implements View.OnClickListener {

	final RenZhengAct activity;

	CertDateClickListener(final RenZhengAct renZhengAct) {
		this.activity = renZhengAct;
	}

	@Override
	public final void onClick(final View v) {
		// A new picker is built on every click, so its initial date is the time of that click.
		SlideDateTimePicker.Builder dialog = new SlideDateTimePicker.Builder(activity
				.getSupportFragmentManager());
		dialog.setListener(activity.dateListener).setInitialDate(new Date())
				.setTheme(8).build().show();
	}

}
