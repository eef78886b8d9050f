/*
 * Progress listener for the delete request; it ignores every progress update and only holds its
 * runnable.
 */
package com.aldavex.myake.fragment;

import com.aldavex.utils.ProgressListener;

final class DeleteFriendLoadingCallback implements ProgressListener {
	final DeleteFriendRunnable runnable;

	DeleteFriendLoadingCallback(DeleteFriendRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public final void loading(int count) {
	}
}
