/*
 * Turns the refresh_list broadcast, sent when NewsListFragment becomes visible, into a
 * RefreshRunnable posted on the fragment's handler.
 */
package com.aldavex.myake.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NewsRefreshReceiver extends BroadcastReceiver{

	final NewsListFragment fragment;

	NewsRefreshReceiver(final NewsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("refresh_list")) {
			// Posted Runnables bypass handleMessage, so NewsHandler does not hide the progress at
			// this point.
			fragment.handler.postDelayed(new RefreshRunnable(this), 1000);//延迟一秒钟刷新加载
		}
	}

}
