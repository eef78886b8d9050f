package com.aldavex.myake.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.aldavex.myake.entity.MsgBean;

/**
 * 接收消息广播
 */
final class NewMsgReceiver extends BroadcastReceiver {

	private final MsgListFragment fragment;

	NewMsgReceiver(MsgListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.aldavex.myake.notifidnews_yuyue")) {
			if (!fragment.paused) {
				fragment.loadConsultMsgs();
			}
		} else if (intent.getAction().equals("com.aldavex.myake.notifidnews_wz_ntf")) {
			String muid = intent.getStringExtra("muid");
			if (muid == null || "".equals(muid) || fragment.consultAdapter == null)
				return;
			for (MsgBean msgBean : fragment.consultAdapter.msgs) {
				if (msgBean.muid != null && msgBean.muid.equals(muid)) {
					fragment.clearUnread(msgBean);
					break;
				}
			}
			fragment.consultAdapter.notifyDataSetChanged();
		} else if (intent.getAction().equals("com.aldavex.myake.notifidnews_kf_ntf")) {
			fragment.unreadCount = 0;
			fragment.updateUnreadCount();
		}
	}
}
