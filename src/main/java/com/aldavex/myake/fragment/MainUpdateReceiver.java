/*
 * Refreshes MainFragment's user status when the notifidnews broadcast arrives; the
 * action_update_main_list action and every other action do nothing.
 */
package com.aldavex.myake.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class MainUpdateReceiver extends BroadcastReceiver {

	final MainFragment fragment;

	MainUpdateReceiver(MainFragment fragment) {
		this.fragment=fragment;
		
	}

	@Override

	public final void onReceive(Context context, Intent intent) {
		if (!intent.getAction().equals("action_update_main_list")) {
			if (intent.getAction().equals("com.aldavex.myake.notifidnews")) {
				fragment.updateUserStatu();
			}
		}
	}
}
