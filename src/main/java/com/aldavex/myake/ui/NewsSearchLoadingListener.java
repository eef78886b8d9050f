/*
 * Progress callback for the request sent by NewsSearchTask; progress values are ignored.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.ProgressListener;

final class NewsSearchLoadingListener implements ProgressListener {
	final NewsSearchTask task;

	NewsSearchLoadingListener(NewsSearchTask paramNewsSearchTask) {
		this.task = paramNewsSearchTask;
	}

	public final void loading(int paramInt) {
	}
}
