/*
 * Progress listener for SendTask requests that keeps its owner and ignores every progress value.
 */
package com.aldavex.myake.net;

import com.aldavex.utils.ProgressListener;

final class SendProgress implements ProgressListener {
	final SendTask owner;

	SendProgress(SendTask owner) {
		this.owner = owner;
	}

	@Override
	public final void loading(int progress) {
	}
}
