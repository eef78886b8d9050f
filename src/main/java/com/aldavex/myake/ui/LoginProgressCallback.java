/*
 * Progress listener handed to the request in LoginSubmitTask. It ignores every progress value.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.ProgressListener;

/**
 * 请求进度回调(不做处理)
 */
final class LoginProgressCallback implements ProgressListener {
	final LoginSubmitTask parent;

	LoginProgressCallback(LoginSubmitTask submitTask) {
		this.parent = submitTask;
	}

	@Override
	public final void loading(final int progress) {

	}

}
