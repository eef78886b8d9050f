/*
 * Ends the refresh indicator one second after onRefresh found no network.
 */
package com.aldavex.myake.fragment;

final class StopRefreshTask implements Runnable {
	final TreatmentBillListFragment fragment;

	StopRefreshTask(TreatmentBillListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.pullListView.onRefreshComplete();
	}
}
