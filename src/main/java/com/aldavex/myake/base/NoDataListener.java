package com.aldavex.myake.base;

import android.view.View;

/** Button of BaseFragment's and BaseMyFrgAct's showNodataLay: runs the caller's listener. */
final class NoDataListener implements View.OnClickListener {
	private final View.OnClickListener listener;

	NoDataListener(Object owner, View.OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(View v) {
		listener.onClick(v);
	}
}
