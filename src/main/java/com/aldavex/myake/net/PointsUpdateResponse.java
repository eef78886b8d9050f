/*
 * Callback for the points-update request that ignores the server's reply, so callers get neither a
 * result nor a failure signal.
 */
package com.aldavex.myake.net;

import com.aldavex.utils.StringCallback;

final class PointsUpdateResponse implements StringCallback {
	final PointsUpdateTask owner;

	PointsUpdateResponse(PointsUpdateTask owner) {
		this.owner = owner;
	}

	@Override
	public final void execute(String result) {
	}
}
