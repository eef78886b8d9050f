/*
 * Passes every touch on the view to the host ScheduleFragment's gestureDetector and returns its
 * result, so events it leaves unhandled go on to the view itself.
 */
package com.aldavex.myake.fragment;

import android.view.MotionEvent;
import android.view.View;

final class TouchForwardListener implements View.OnTouchListener {

	final ScheduleFragment host;

	TouchForwardListener(ScheduleFragment host) {
		this.host = host;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent e) {
		boolean res = host.gestureDetector.onTouchEvent(e);
		return res;
	}
}
