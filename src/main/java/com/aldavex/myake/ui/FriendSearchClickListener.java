/*
 * Searches the local friend store for the trimmed text and shows the matches in FriendSearchAct;
 * blank input shows only a prompt toast.
 */
package com.aldavex.myake.ui;

import android.view.View;

import com.aldavex.myake.base.MyGloble;
import com.selrelio.util.T;

final class FriendSearchClickListener implements View.OnClickListener {
	final FriendSearchAct activity;
	FriendSearchClickListener(FriendSearchAct activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View arg0) {
		if (activity.searchEdit.getText().toString().trim().equals("")) {
			T.showShort(activity.baseCtx, "请输入要查找的联系人");
		} else {
			activity.friendList.clear();
			// Requires a signed-in user, since getUserInfo() is dereferenced here without a null
			// check.
			activity.friendList = MyGloble.messageDao
					.searchFriends(MyGloble.getInstance().getUserInfo()
							.getId(), activity.searchEdit.getText().toString().trim());
			activity.friendAdapter.setItems(activity.friendList);
			activity.refreshNodataView();
		}
	}

}
