/*
 * Bound to BaseFragment's page-error view. The remove flag set at construction decides whether a
 * click detaches that view before the caller's listener runs.
 */
package com.aldavex.myake.base;

import android.view.View;
import android.view.ViewGroup;

/** 页面错误的按钮: removes the page-error view when asked, then runs the caller's listener. */
final class PageErrorClickListener implements View.OnClickListener {
	final BaseFragment fragment;
	private final View.OnClickListener listener;
	private final boolean remove;
	private final ViewGroup layout;

	PageErrorClickListener(BaseFragment fragment, View.OnClickListener listener, boolean remove, ViewGroup layout) {
		this.fragment = fragment;
		this.listener = listener;
		this.remove = remove;
		this.layout = layout;
	}

	@Override
	public final void onClick(View v) {
		if (remove) {
			// fragment.viewOnPageError is read at click time. With remove false the error view
			// stays visible and only the listener runs.
			layout.removeView(fragment.viewOnPageError);
		}
		listener.onClick(v);
	}
}
