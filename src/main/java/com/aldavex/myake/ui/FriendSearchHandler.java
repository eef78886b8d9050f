/*
 * Applies the results of friend move, delete and reload operations to FriendSearchAct on the UI
 * thread. Every message first hides progress and ends any pull-to-refresh.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.net.FriendListPollTask;

final class FriendSearchHandler extends Handler {
	final FriendSearchAct activity;
	FriendSearchHandler(FriendSearchAct activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		activity.hideProgress();
		if(activity.friendListView!=null){
			activity.friendListView.onRefreshComplete();
		}
		switch (msg.what) {
		
		case 38:
			activity.toastShort("移动失败", true);
	        break;
		case 39:
			activity.toastShort("移动成功", true);
			// After a successful move (39) or delete (41), a background FriendListPollTask
			// refetches the friend list and reports to the activity's handler.
			activity.loading();
			new Thread(new FriendListPollTask(activity.handler, activity.baseCtx, false)).start();
	        break;
		case 40:
			activity.toastShort("刪除失败", true);
	        break;
		case 41:
			if(activity.friendAdapter.getCount()>=activity.pageIndex){
				activity.friendAdapter.removeItem(activity.pageIndex);
			}
			activity.toastShort("刪除成功", true);
			activity.loading();
			new Thread(new FriendListPollTask(activity.handler, activity.baseCtx, false)).start();
	        break;
		case 80:		
			// Message 80 reruns the local search with the current search text, so the shown list
			// follows the refreshed store.
			activity.friendList = MyGloble.messageDao
					.searchFriends(MyGloble.getInstance().getUserInfo()
							.getId(), activity.searchEdit.getText().toString().trim());
			activity.friendAdapter.setItems(activity.friendList);
			activity.refreshNodataView();
			
			break;
		case 81:
			// Message 81 only updates the no-data view and leaves the list untouched.
			activity.refreshNodataView();	
			break;
		}
	}
}
