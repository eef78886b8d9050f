/*
 * Bound to BaseMyFrgAct's page-error retry button. It detaches the error view, then defers to the
 * caller's listener.
 */
package com.aldavex.myake.base;

import android.view.View;
import android.widget.RelativeLayout;

/** 页面错误的按钮 of BaseMyFrgAct.showOnPageError: removes that view, then runs the caller's listener. */
final class MyFrgActPageErrorClickListener implements View.OnClickListener {
	final BaseMyFrgAct activity;
	private final View.OnClickListener listener;
	private final RelativeLayout layout;

	MyFrgActPageErrorClickListener(BaseMyFrgAct activity, View.OnClickListener listener, RelativeLayout layout) {
		this.activity = activity;
		this.listener = listener;
		this.layout = layout;
	}

	@Override
	public final void onClick(View v) {
		// The view is read from activity.viewOnPageError at click time, not captured at
		// construction. Whatever error view the activity holds then is the one removed.
		layout.removeView(activity.viewOnPageError);
		listener.onClick(v);
	}
}
