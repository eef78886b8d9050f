package com.aldavex.myake.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 预约更新
 */
final class YuyueUpdateReceiver extends BroadcastReceiver {

	private final MsgListFragment fragment;

	YuyueUpdateReceiver(MsgListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("action_update_yuyue_msg_list")) {
			if(fragment.pendingRemovePos != -1){
				if(fragment.yuyueAdapter.yuyues.size() > fragment.pendingRemovePos){
					fragment.yuyueAdapter.yuyues.remove(fragment.pendingRemovePos);
					fragment.yuyueAdapter.notifyDataSetChanged();
				}
			}
		}
	}
}
