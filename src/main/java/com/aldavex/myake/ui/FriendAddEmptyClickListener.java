/*
 * The adapter attaches this listener to each row's empty view; its onClick has no body, so clicks
 * there have no effect.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class FriendAddEmptyClickListener implements View.OnClickListener {
	final FriendAddAdapter adapter;

	FriendAddEmptyClickListener(FriendAddAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
	}

}
