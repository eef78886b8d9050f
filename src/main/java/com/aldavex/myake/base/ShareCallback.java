/*
 * Runs only on a successful share and reports it for points.
 */
package com.aldavex.myake.base;

import com.aldavex.myake.net.PointsUpdateTask;

import cn.sharesdk.onekeyshare.OnekeyShare;

/** 分享成功: reports the shared post (wid) for points, code 2006. */
final class ShareCallback implements OnekeyShare.OnShareSuccListener {
	final BaseMyFrgAct activity;
	private final String wid;

	ShareCallback(BaseMyFrgAct activity, String wid) {
		this.activity = activity;
		this.wid = wid;
	}

	@Override
	public final void onSucc() {
		// The report runs on its own new thread. The body wraps wid in braces and quotes, e.g. wid
		// 37 gives {"37"}.
		new Thread(new PointsUpdateTask(2006, "{\"" + wid + "\"}")).start();
	}
}
