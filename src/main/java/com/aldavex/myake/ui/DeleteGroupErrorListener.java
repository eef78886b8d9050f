/*
 * Progress listener for the delete-group request; loading does nothing, so progress values are
 * dropped.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.ProgressListener;

final class DeleteGroupErrorListener implements ProgressListener {

	final DeleteGroupRunnable task;
	
	DeleteGroupErrorListener(DeleteGroupRunnable deletegrouprunnable) {
		super();
		task = deletegrouprunnable;
	}

	@Override
	public final void loading(int i) {
	}

}
