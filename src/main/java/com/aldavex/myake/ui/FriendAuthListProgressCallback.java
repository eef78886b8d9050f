/*
 * Progress listener for the request-list download; loading ignores every progress value, so no
 * progress is shown.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.ProgressListener;

final class FriendAuthListProgressCallback implements ProgressListener {
	final FriendAuthListTask task;

	FriendAuthListProgressCallback(FriendAuthListTask task) {
		this.task = task;
	}

	@Override
	public final void loading(int progress) {
	}
}
