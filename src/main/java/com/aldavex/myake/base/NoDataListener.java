package com.aldavex.myake.base;

import android.view.View;

/** Button of BaseFragment.showNodataLay: runs the caller's listener. */
final class NoDataListener implements View.OnClickListener {
	final BaseFragment fragment;
	private final View.OnClickListener listener;

	NoDataListener(BaseFragment fragment, View.OnClickListener listener) {
		this.fragment = fragment;
		this.listener = listener;
	}

	@Override
	public final void onClick(View v) {
		listener.onClick(v);
	}
}
