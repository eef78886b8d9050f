/*
 * On message 11, reloads FriendChooseAct's contacts from the local message store with an empty
 * search. It uses unique friends when chooseType is "0" and typed friends otherwise, then
 * refreshes the adapter and empty view.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;

import com.aldavex.myake.base.MyGloble;

final class FriendChooseHandler extends Handler {
	final FriendChooseAct activity;

	FriendChooseHandler(FriendChooseAct activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		activity.hideProgress();
		switch (msg.what) {
		case 11:
			// With no signed-in user, the query is skipped and the adapter receives whatever
			// contacts already held.
			if(MyGloble.getInstance().getUserInfo()!=null){
				if(activity.chooseType.equals("0")){
					activity.contacts = MyGloble.messageDao.searchUniqueFriends(MyGloble.getInstance().getUserInfo().getId(), "");
				}else{
					activity.contacts = MyGloble.messageDao.searchTypedFriends(MyGloble.getInstance().getUserInfo().getId(), "");
				}
			}
			activity.adapter.setItems(activity.contacts);
			activity.updateEmptyView();
			break;
		}
	}
}
