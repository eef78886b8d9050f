/*
 * Ends the schedule list's pull-to-refresh state; run it on the UI thread.
 */
package com.aldavex.myake.fragment;

final class ScheduleStopRefreshTask implements Runnable {
	final ScheduleFragment schFrag;

	ScheduleStopRefreshTask(ScheduleFragment sf) {
		schFrag = sf;
	}

	@Override
	public final void run() {
		schFrag.pullListView.onRefreshComplete();
	}
}
