/*
 * Progress listener handed to the friend-add request; its loading callback ignores every progress
 * value.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.ProgressListener;

final class FriendAddProgressCallback implements ProgressListener {

	final FriendAddTask task;

	FriendAddProgressCallback(FriendAddTask paramFriendAddTask) {
		this.task = paramFriendAddTask;
	}

	public final void loading(int paramInt) {
	}
}
