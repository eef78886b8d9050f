/*
 * On click, puts the request list's pull-to-refresh into its refreshing state, the same state a
 * pull gesture would start.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class FriendAuthRefreshClickListener implements View.OnClickListener {
	final FriendAuthActivity activity;

	FriendAuthRefreshClickListener(FriendAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.refreshList.setRefreshing();
	}

}
