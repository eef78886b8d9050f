/*
 * Progress listener passed with LoginRequestTask's HTTP request. It ignores every progress update.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.ProgressListener;

/**
 * 请求进度回调(不做处理)
 * 
 */

final class LoadingCallback implements ProgressListener {
	final LoginRequestTask parent;

	LoadingCallback(final LoginRequestTask parent) {
		this.parent = parent;
	}

	@Override
	public final void loading(final int progress) {

	}

}
