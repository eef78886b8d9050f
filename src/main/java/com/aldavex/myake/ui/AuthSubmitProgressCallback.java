/*
 * Progress listener handed to the submit request; it ignores every progress value it receives.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.ProgressListener;

final class AuthSubmitProgressCallback implements ProgressListener {
	final AuthSubmitTask task;

	AuthSubmitProgressCallback(AuthSubmitTask task) {
		this.task = task;
	}

	@Override
	public final void loading(int progress) {
	}
}
