/*
 * Starts a pull-to-refresh on the fragment's list whenever another component broadcasts the
 * fragment's refresh action.
 */
package com.aldavex.myake.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RefreshReceiver extends BroadcastReceiver {
	final TreatmentBillListFragment fragment;

	RefreshReceiver(TreatmentBillListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// pullListView is null until onCreateView has run, so a broadcast arriving earlier is
		// ignored; setRefreshing then leads to the fragment's onRefresh through its refresh
		// listener.
		if ((intent.getAction().equals(TreatmentBillListFragment.REFRESH_ACTION))
				&& fragment.pullListView != null) {
			fragment.pullListView.setRefreshing();
		}
	}
}
