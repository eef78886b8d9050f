/*
 * Reacts only to the exact action string and ignores other broadcasts. While the fragment's paused
 * flag is set, the notice is dropped, not queued for later.
 */
package com.aldavex.myake.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 新预约通知: reloads the appointment requests while the messages tab is shown.
 */
final class YuyueNotifyReceiver extends BroadcastReceiver {

	private final MsgListFragment fragment;

	YuyueNotifyReceiver(MsgListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if ("com.aldavex.myake.notifidnews_yuyue".equals(intent.getAction()) && !fragment.paused) {
			fragment.loadYuyueList();
		}
	}
}
