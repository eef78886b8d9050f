/*
 * Tapping the avatar calls AppHelper.sendChatMessage with the owner's context, the entry's uid and
 * the string "0".
 */
package com.aldavex.myake.adapter;

import android.view.View;

import com.aldavex.myake.entity.FriendAuthEntity;
import com.aldavex.utils.AppHelper;

final class FriendAuthClickListener implements View.OnClickListener {
	final FriendAuthAdapter owner;
	private final FriendAuthEntity entry;

	FriendAuthClickListener(FriendAuthAdapter owner, FriendAuthEntity entry) {
		this.owner = owner;
		this.entry = entry;
	}

	@Override
	public final void onClick(View v) {
		AppHelper.sendChatMessage(owner.context, entry.uid, "0");
	}
}
