/*
 * Backs the button bound as rejectButton in FriendAuthAdapter: on click it passes the row position
 * and the entry id to listener.onError, and does nothing when no listener is set.
 */
package com.aldavex.myake.adapter;

import android.view.View;

import com.aldavex.myake.entity.FriendAuthEntity;

final class FriendRejectListener implements View.OnClickListener {
	final FriendAuthAdapter owner;
	private final int position;
	private final FriendAuthEntity entry;

	FriendRejectListener(FriendAuthAdapter owner, int position, FriendAuthEntity entry) {
		this.owner = owner;
		this.position = position;
		this.entry = entry;
	}

	@Override
	public final void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.onError(position, entry.id);
		}
	}
}
