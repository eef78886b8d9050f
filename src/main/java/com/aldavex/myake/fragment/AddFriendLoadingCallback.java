/*
 * Progress listener for the add-friend request; it ignores every progress update and only holds
 * its runnable.
 */
package com.aldavex.myake.fragment;

import com.aldavex.utils.ProgressListener;

final class AddFriendLoadingCallback implements ProgressListener {
	final AddFriendRunnable runnable;

	AddFriendLoadingCallback(AddFriendRunnable runnable) {
		this.runnable = runnable;
	}
	
	@Override
	public final void loading(int progress) {
	}
}
