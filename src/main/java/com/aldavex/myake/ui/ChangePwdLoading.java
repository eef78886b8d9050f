/*
 * Progress listener handed to the password-change request; it keeps its task and ignores progress.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.ProgressListener;

final class ChangePwdLoading implements ProgressListener {
	final UpdatePwdTask changePwdTask;

	ChangePwdLoading(UpdatePwdTask task) {
		this.changePwdTask = task;
	}

	@Override
	public void loading(int progress) {
	}

}
