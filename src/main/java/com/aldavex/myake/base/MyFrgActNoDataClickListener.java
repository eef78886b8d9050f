/*
 * Bound to the no-data view that BaseMyFrgAct.showNodata adds. It detaches exactly the view it was
 * built with, not one looked up later.
 */
package com.aldavex.myake.base;

import android.view.View;
import android.widget.RelativeLayout;

/** 空数据的按钮 of BaseMyFrgAct.showNodata: removes that view, then runs the caller's listener. */
final class MyFrgActNoDataClickListener implements View.OnClickListener {
	final BaseMyFrgAct activity;
	private final View.OnClickListener listener;
	private final RelativeLayout layout;
	private final View noDataView;

	MyFrgActNoDataClickListener(BaseMyFrgAct activity, View.OnClickListener listener, RelativeLayout layout, View noDataView) {
		this.activity = activity;
		this.listener = listener;
		this.layout = layout;
		this.noDataView = noDataView;
	}

	@Override
	public final void onClick(View v) {
		// The view is removed first, so the caller's listener runs with it already gone from the
		// layout. The listener gets the clicked view as its argument.
		layout.removeView(noDataView);
		listener.onClick(v);
	}
}
