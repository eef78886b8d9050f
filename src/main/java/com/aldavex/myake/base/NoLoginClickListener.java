/*
 * Bound to BaseFragment's not-logged-in view. Hiding goes through fragment.hideNologin with the
 * given layout rather than a direct removeView here.
 */
package com.aldavex.myake.base;

import android.view.View;
import android.widget.RelativeLayout;

/** 未登录的按钮: removes the not-logged-in view, then runs the caller's listener. */
final class NoLoginClickListener implements View.OnClickListener {
	final BaseFragment fragment;
	private final View.OnClickListener listener;
	private final RelativeLayout layout;

	NoLoginClickListener(BaseFragment fragment, View.OnClickListener listener, RelativeLayout layout) {
		this.fragment = fragment;
		this.listener = listener;
		this.layout = layout;
	}

	@Override
	public final void onClick(View v) {
		// The view is hidden before the caller's listener runs, which receives the clicked view.
		fragment.hideNologin(layout);
		listener.onClick(v);
	}
}
