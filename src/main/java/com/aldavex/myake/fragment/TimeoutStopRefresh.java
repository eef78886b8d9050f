package com.aldavex.myake.fragment;

final class TimeoutStopRefresh implements Runnable {

	private final MsgListFragment fragment;
	
	TimeoutStopRefresh(MsgListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public final void run() {
		fragment.pullListView.onRefreshComplete();
	}
}
