package com.aldavex.myake.fragment;

final class OfflineStopRefresh implements Runnable {

	private final MsgListFragment msgListFragment;
	
	OfflineStopRefresh(MsgListFragment fragment){
		msgListFragment = fragment;
	}

	@Override
	public final void run() {
		msgListFragment.pullListView.onRefreshComplete();
	}
}
