package com.aldavex.myake.ui;

import android.view.View;

import com.github.jjobes.slidedatetimepicker.j;

import java.util.Date;

final class CertDateClickListener implements View.OnClickListener {

	final RenZhengAct activity;

	CertDateClickListener(final RenZhengAct renZhengAct) {
		this.activity = renZhengAct;
	}

	@Override
	public final void onClick(final View v) {
		j dialog = new j(activity
				.getSupportFragmentManager());
		dialog.a(activity.dateListener).a(new Date())
				.a(8).a().a();
	}

}
