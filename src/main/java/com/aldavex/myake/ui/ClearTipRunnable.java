package com.aldavex.myake.ui;

import android.view.View;

/** hides the index letter tip of ChooseClicAct */
final class ClearTipRunnable implements Runnable {
	final ChooseClicAct activity;

	ClearTipRunnable(ChooseClicAct activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.tipText.setVisibility(View.GONE);
	}
}
