/*
 * Main-thread handler for GroupManageActivity that receives the codes posted by the add, update
 * and delete group jobs. Success codes 34, 36 and 38 show loading and start a FriendListPollTask
 * on a new thread with this handler; 11 reloads groups into the adapter; 35, 37 and 39 toast
 * failures based on their Integer payload.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;

import com.aldavex.myake.net.FriendListPollTask;

/**
 * 更新分组,好友列表,处理界面消息
 * 
 * 
 */
final class GroupManageHandler extends Handler {

	final GroupManageActivity activity;

	GroupManageHandler(GroupManageActivity groupmanageact) {
		super();
		activity = groupmanageact;
	}

	@Override
	public final void handleMessage(Message message1) {
		// Progress is hidden first for every message, including codes not listed below.
		activity.hideProgress();
		switch (message1.what) {
		case 39:
			// Unboxing requires obj to be an Integer, which every sender of 39 in these files
			// supplies.
			int tag = (Integer) message1.obj;
			if (tag == 0) {
				activity.toastShort("删除失败", true);
			} else if (tag == -1) {
				activity.toastShort("删除失败,分组中还有好友", true);
			}
			break;
		case 38:
			activity.loading();
			new Thread(new FriendListPollTask(activity.handler,
					activity.baseCtx, false)).start();
			break;
		case 11:
			activity.loadGroupList();
			activity.groupAdapter.setItems(activity.groupList);
			break;
		case 34:
			activity.loading();
			new Thread(new FriendListPollTask(activity.handler,
					activity.baseCtx, false)).start();
			break;
		case 35:
			// For example, 35 with -1 shows the duplicate-name toast, while 9 from a parse error
			// shows the generic add failure.
			if ((Integer) message1.obj == -1) {
				activity.toastShort("分组名重复", true);
			} else {
				activity.toastShort("添加失败", true);
			}
			break;
		case 36:
			activity.loading();
			new Thread(new FriendListPollTask(activity.handler,
					activity.baseCtx, false)).start();
			break;
		case 37:
			if ((Integer) message1.obj == -1) {
				activity.toastShort("分组名重复", true);
			} else {
				activity.toastShort("修改失败", true);
			}
		}
	}
}
