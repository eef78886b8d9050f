/*
 * Opens the tapped friend's home page through AppHelper.openDoctorHome, passing the adapter's
 * context and the friend's tag_uid and tag_utype.
 */
package com.aldavex.myake.adapter;

import android.view.View;

import com.aldavex.myake.entity.MsgFriendEntity;
import com.aldavex.utils.AppHelper;

final class FriendInfoClickListener implements View.OnClickListener {
	final ExpandableFriendAdapter adapter;
	private final MsgFriendEntity friend;

	FriendInfoClickListener(ExpandableFriendAdapter adapter,
							MsgFriendEntity _friend) {
		this.adapter = adapter;
		friend = _friend;
	}

	public final void onClick(View v) {
		//跳转至个人主页
		AppHelper.openDoctorHome(this.adapter.context, friend.tag_uid, friend.tag_utype);
	}
}
