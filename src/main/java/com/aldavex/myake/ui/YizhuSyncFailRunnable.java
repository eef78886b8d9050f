/*
 * Shows the no-network sync-failure toast through the handler's activity; ChooseYizhuHandler posts
 * it with a one-second delay.
 */
package com.aldavex.myake.ui;

final class YizhuSyncFailRunnable implements Runnable {
	final ChooseYizhuHandler handler;
	
	YizhuSyncFailRunnable(ChooseYizhuHandler h) {
		handler = h;
	}
	
	@Override
	public final void run() {
		handler.activity.toastShort("无网络,医嘱数据同步失败,检查网络重试", true);
	}
}
