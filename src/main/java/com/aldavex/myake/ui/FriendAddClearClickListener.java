/*
 * Clears FriendAddAct's search box when clicked; the current results stay as they are.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class FriendAddClearClickListener implements View.OnClickListener {
	final FriendAddAct activity;
	FriendAddClearClickListener(FriendAddAct activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		activity.searchInput.setText("");
	}

}
