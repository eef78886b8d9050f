/*
 * Ends the refresh indicator when onRefresh's five-second wait expires.
 */
package com.aldavex.myake.fragment;

final class RefreshTimeoutTask implements Runnable {
	final TreatmentBillListFragment fragment;

	RefreshTimeoutTask(TreatmentBillListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.pullListView.onRefreshComplete();
	}
}
