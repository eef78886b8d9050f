package com.aldavex.myake.fragment;

final class RefreshRunnable2 implements Runnable {
	final ScheduleFragment schFrag;

	RefreshRunnable2(ScheduleFragment sf) {
		schFrag = sf;
	}

	@Override
	public final void run() {
		schFrag.pullListView.onRefreshComplete();
	}
}
