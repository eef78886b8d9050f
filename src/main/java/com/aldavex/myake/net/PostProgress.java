/*
 * Progress listener for PostTask requests that keeps its owner and ignores every progress value.
 */
package com.aldavex.myake.net;

import com.aldavex.utils.ProgressListener;

final class PostProgress implements ProgressListener {
	final PostTask owner;

	PostProgress(PostTask owner) {
		this.owner = owner;
	}

	@Override
	public final void loading(int progress) {
	}
}
