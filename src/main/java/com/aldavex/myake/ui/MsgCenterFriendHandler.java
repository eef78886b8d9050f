/*
 * Handler for MsgCenterFriendListAct's friend-message fetch. Each message first hides the progress
 * and ends the pull-to-refresh. what 10 rebuilds the friends list from the array in the JSONObject
 * in msg.obj, passes it to the adapter and updates the unread count. what 11 only chooses between
 * the empty view and the list.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;

import com.aldavex.myake.entity.FriendMsghostEntity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 处理handler事件
 */
final class MsgCenterFriendHandler extends Handler {

	final MsgCenterFriendListAct activity;

	MsgCenterFriendHandler(MsgCenterFriendListAct activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.hideProgress();
		if (activity.listView != null) {
			activity.listView.onRefreshComplete();
		}
		switch (msg.what) {
		case 10:
			JSONObject jsonObject = (JSONObject) msg.obj;
			if (jsonObject != null) {
				JSONArray array = jsonObject.optJSONArray("array");
				if (array != null) {

					int count = array.length();
					// The list is cleared only when an array arrived, so a reply without one keeps
					// the previous entries.
					activity.friends.clear();
					for (int i = 0; i < count; i++) {
						jsonObject = array.optJSONObject(i);
						activity.friends.add(new FriendMsghostEntity(jsonObject));
					}
				}
			}
			activity.adapter.setItems(activity.friends);
			if (activity.adapter == null || activity.adapter.getCount() == 0) {
				// The empty view's retry button gets FriendNodataRetryListener here after a reply,
				// and FriendErrorRetryListener in the what 11 branch.
				activity.showNodata(activity.emptyLayout, new FriendNodataRetryListener(this),
						"暂无消息", "重试", 13);
			} else {
				activity.hideNodata(activity.emptyLayout);
			}
			MsgCenterFriendListAct.updateUnreadCount(activity);
			break;
		case 11:
			if (activity.adapter == null || activity.adapter.getCount() == 0) {
				activity.showNodata(activity.emptyLayout, new FriendErrorRetryListener(this),
						"暂无消息", "重试", 13);
			} else {
				activity.hideNodata(activity.emptyLayout);
			}
			break;
		default:
			break;
		}
	}
}
