/*
 * Progress listener passed with the work-date load request; it keeps the task and ignores
 * progress.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.ProgressListener;

final class WorkDateLoadLoading implements ProgressListener {
	final WorkDateLoadTask workDateLoadTask;

	WorkDateLoadLoading(WorkDateLoadTask workDateLoadTask) {
		this.workDateLoadTask = workDateLoadTask;
	}

	@Override
	public void loading(int progress) {
	}
}
