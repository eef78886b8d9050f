package com.aldavex.myake.base;

import android.view.View;

/** Button of BaseMyFrgAct.showNodataLay: runs the caller's listener. */
final class NoDataLayClickListener implements View.OnClickListener {
	final BaseMyFrgAct activity;
	private final View.OnClickListener listener;

	NoDataLayClickListener(BaseMyFrgAct activity, View.OnClickListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public final void onClick(View v) {
		listener.onClick(v);
	}
}
