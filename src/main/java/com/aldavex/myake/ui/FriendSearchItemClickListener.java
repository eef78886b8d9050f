/*
 * Opens the profile page of the tapped friend with the fixed argument "0". Click position maps to
 * the friendList index by subtracting one, so position 1 picks the first friend, whose tag_uid is
 * passed.
 */
package com.aldavex.myake.ui;

import android.view.View;
import android.widget.AdapterView;

import com.aldavex.myake.entity.MsgFriendEntity;
import com.aldavex.utils.AppHelper;

final class FriendSearchItemClickListener implements AdapterView.OnItemClickListener {
	final FriendSearchAct activity;
	FriendSearchItemClickListener(FriendSearchAct activity) {
		this.activity = activity;
	}
	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1,
			int position, long arg3) {
		MsgFriendEntity item = activity.friendList.get((position-1));
		AppHelper.openTeacherPage(activity.baseCtx, item.tag_uid, "0");
	}
}
