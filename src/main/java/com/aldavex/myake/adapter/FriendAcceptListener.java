/*
 * Backs the button bound as acceptButton in FriendAuthAdapter: on click it passes the row position
 * and the entry id to the adapter's listener.onSuccess, and does nothing when no listener is set.
 */
package com.aldavex.myake.adapter;

import android.view.View;

import com.aldavex.myake.entity.FriendAuthEntity;

final class FriendAcceptListener implements View.OnClickListener {
	final FriendAuthAdapter owner;
	private final int position;
	private final FriendAuthEntity entry;

	FriendAcceptListener(FriendAuthAdapter owner, int position, FriendAuthEntity entry) {
		this.owner = owner;
		this.position = position;
		this.entry = entry;
	}

	@Override
	public final void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.onSuccess(position, entry.id);
		}
	}
}
