/*
 * Progress listener for the group rename request; its loading body is empty.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.ProgressListener;

final class UpdateGroupErrorListener implements ProgressListener {

	final UpdateGroupRunnable task;
	
	UpdateGroupErrorListener(UpdateGroupRunnable updategrouprunnable) {
		super();
		task = updategrouprunnable;
	}

	@Override
	public final void loading(int i) {

	}
}
