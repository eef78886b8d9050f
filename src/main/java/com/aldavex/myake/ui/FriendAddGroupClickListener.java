/*
 * Group-picker callback that starts a FriendAddTask on a new thread, pairing the picked item's
 * string as the group id with the target user id fixed at construction.
 */
package com.aldavex.myake.ui;

import com.aldavex.myake.widget.ItemClickListener;

final class FriendAddGroupClickListener implements ItemClickListener {

	final HomeTeacherAct activity;
	private final String tagUid;

	FriendAddGroupClickListener(HomeTeacherAct paramHomeTeacherAct,
			String paramString) {
		this.activity = paramHomeTeacherAct;
		this.tagUid = paramString;
	}

	/**
	 * The item position is ignored, and the network call runs off the calling thread.
	 */
	public final void onItemClick(int paramInt, String paramString) {
		new Thread(new FriendAddTask(activity, paramString, this.tagUid))
				.start();
	}
}
