/*
 * Progress listener for token-check requests that keeps its owning task and ignores every progress
 * value.
 */
package com.aldavex.myake.net;

import com.aldavex.utils.ProgressListener;

final class TokenProgress implements ProgressListener {
	final TokenCheckTask owner;

	TokenProgress(TokenCheckTask owner) {
		this.owner = owner;
	}

	@Override
	public final void loading(int progress) {
	}
}
