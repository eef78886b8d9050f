/*
 * Progress listener for the user search request; it discards every progress update.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.ProgressListener;

final class SearchUserProgressCallback implements ProgressListener {
	final SearchUserTask task;

	SearchUserProgressCallback(SearchUserTask task) {
		this.task = task;
	}

	@Override
	public final void loading(int progress) {
	}
}
