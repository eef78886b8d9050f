/*
 * Handles the retry button on the empty layout by showing the list again and starting a new
 * refresh.
 */
package com.aldavex.myake.fragment;

import android.view.View;

final class TreatmentBillRetryClickListener implements View.OnClickListener {
	final TreatmentBillListFragment fragment;

	TreatmentBillRetryClickListener(TreatmentBillListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// The list was hidden by showEmptyState, so it is shown before refreshing or the refresh
		// would run out of sight.
		fragment.pullListView.setVisibility(View.VISIBLE);
		fragment.pullListView.setRefreshing();
	}
}
