/*
 * Progress callback for the password request sent by NewPwdSubmitTask; it ignores every progress
 * value.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.ProgressListener;

final class NewPwdLoadingListener implements ProgressListener {
	final NewPwdSubmitTask task;

	NewPwdLoadingListener(NewPwdSubmitTask paramNewPwdSubmitTask) {
		this.task = paramNewPwdSubmitTask;
	}

	public final void loading(int paramInt) {
	}
}
