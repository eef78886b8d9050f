/*
 * Progress listener passed with the work-date save request; it keeps the task and ignores
 * progress.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.ProgressListener;

final class WorkDateSaveLoading implements ProgressListener {
	final WorkDateSaveTask workDateSaveTask;
	
	WorkDateSaveLoading(WorkDateSaveTask workDateSaveTask) {
		this.workDateSaveTask = workDateSaveTask;
	}

	@Override
	public void loading(int progress) {
	}
}
