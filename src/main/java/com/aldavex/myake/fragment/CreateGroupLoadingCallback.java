/*
 * Progress listener for the create-group request; it ignores every progress update and only holds
 * its runnable.
 */
package com.aldavex.myake.fragment;

import com.aldavex.utils.ProgressListener;

final class CreateGroupLoadingCallback implements ProgressListener {
	final CreateGroupRunnable runnable;

	CreateGroupLoadingCallback(CreateGroupRunnable runnable) {
		this.runnable = runnable;
	}
	
	@Override
	public final void loading(int count) {
	}
}
