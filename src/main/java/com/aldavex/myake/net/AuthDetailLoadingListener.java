/*
 * Progress callback for the auth detail request; it ignores every progress update and only keeps
 * its owning task.
 */
package com.aldavex.myake.net;

import com.aldavex.utils.ProgressListener;

final class AuthDetailLoadingListener implements ProgressListener {


	final AuthDetailTask owner;

	AuthDetailLoadingListener(AuthDetailTask owner) {
		this.owner = owner;
	}

	@Override
	public final void loading(int downProgress) {
	}

}
