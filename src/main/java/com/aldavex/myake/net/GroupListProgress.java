/*
 * Progress listener for the friend-group request that keeps its owning FriendListPollTask and
 * ignores every progress value.
 */
package com.aldavex.myake.net;

import com.aldavex.utils.ProgressListener;

final class GroupListProgress implements ProgressListener {
	final FriendListPollTask owner;

	GroupListProgress(FriendListPollTask owner) {
		this.owner = owner;
	}

	@Override
	public final void loading(int progress) {
	}
}
