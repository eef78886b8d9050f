/*
 * Main-thread receiver for the result codes the fragment's tasks post. Each message first hides
 * the loading dialog and finishes pull-to-refresh, then its code selects a toast. Code 11 reloads
 * the groups from local storage and clears the update mark, and a successful move (39) or delete
 * (41) starts a server reload.
 */
package com.aldavex.myake.fragment;

import android.os.Handler;
import android.os.Message;

import com.aldavex.myake.entity.MsgGroupEntity;
import com.aldavex.utils.AppHelper;

final class FriendGroupHandler extends Handler {
	final FriendGroupFragment fragment;

	FriendGroupHandler(FriendGroupFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		fragment.baseAct.hideProgress();
		if (fragment.refreshLayout != null) {
			fragment.refreshLayout.onRefreshComplete();
		}
		switch (msg.what) {
		case 11:
			fragment.groupList = MsgGroupEntity.getGroupList(fragment.baseAct);
			fragment.refreshGroupAdapter();
			AppHelper.clearFriendListUpdate(fragment.baseAct);
			break;
		case 33:
			Object data = msg.obj;
			fragment.toastShort("申请成功", true);
			break;
		case 32:
			// obj must be an Integer here; codes other than 0 and -1 end with no toast.
			int res = (Integer) msg.obj;
			if (res == 0) {
				fragment.toastShort("申请失败", true);
			} else if (res == -1) {
				fragment.toastShort("申请失败,用户不存在", true);
			}
			break;
		case 34:
			fragment.toastShort("添加成功", true);
			break;
		case 35:
			fragment.toastShort("添加失败", true);
			break;
		case 38:
			fragment.toastShort("移动失败", true);
			break;
		case 39:
			fragment.toastShort("移动成功", true);
			fragment.loadFriendListFromServer();
			break;
		case 40:
			fragment.toastShort("刪除失败", true);
			break;
		case 41:
			fragment.toastShort("刪除成功", true);
			fragment.loadFriendListFromServer();
			break;
		default:
			break;
		}
	}
}
