/*
 * Bound to BaseFragment's no-data view. The remove flag chosen at construction decides whether a
 * click detaches that view before the caller's listener runs.
 */
package com.aldavex.myake.base;

import android.view.View;
import android.view.ViewGroup;

/** 空数据的按钮: removes the no-data view when asked, then runs the caller's listener. */
final class NoDataClickListener implements View.OnClickListener {
	final BaseFragment fragment;
	private final View.OnClickListener listener;
	private final boolean remove;
	private final ViewGroup layout;

	NoDataClickListener(BaseFragment fragment, View.OnClickListener listener, boolean remove, ViewGroup layout) {
		this.fragment = fragment;
		this.listener = listener;
		this.remove = remove;
		this.layout = layout;
	}

	@Override
	public final void onClick(View v) {
		if (remove) {
			// fragment.viewNoData is read at click time. With remove false the no-data view stays
			// and only the listener runs.
			layout.removeView(fragment.viewNoData);
		}
		listener.onClick(v);
	}
}
