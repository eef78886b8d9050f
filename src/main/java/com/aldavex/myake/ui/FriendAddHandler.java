/*
 * Shows the results of a user search: a code 1 message carries a JSONArray whose entries become
 * UserSearchResult items for the adapter.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;

import com.aldavex.myake.base.MyGloble;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

final class FriendAddHandler extends Handler {

	final FriendAddAct activity;

	FriendAddHandler(FriendAddAct friendAddAct) {
		activity = friendAddAct;
	}

	public void handleMessage(Message msg) {
		// The progress indicator is hidden for every message, including ones that show nothing.
		activity.hideProgress();
		switch (msg.what) {
		case 1: {
			JSONArray array = null;
			try {
				array = (JSONArray) msg.obj;
			} catch (Exception e) {
			}
			// A missing or non-array payload returns early, leaving the previous list on screen.
			if (array == null) {
				return;
			}
			
			if (activity.userList == null) {
				activity.userList = new ArrayList<UserSearchResult>();
			}

			// The list is cleared and reused, so the adapter keeps the same list instance.
			activity.userList.clear();

			// Entries that fail to parse, have no id or match the current user are skipped; for
			// example, three results including oneself show two.
			for (int i = 0; i < array.length(); i++) {
				try {
					UserSearchResult user = new UserSearchResult(activity, array.getJSONObject(i));
					// 不显示自己
					if ((user.getId() != null) && !"".equals(user.getId())
							&& !user.getId().equals(MyGloble.getCurrentUserId())) {
						activity.userList.add(user);
					}
				} catch (JSONException e) {
				}
			}


            activity.adapter.setItems(activity.userList);

			// The empty view is updated after the adapter has the new items.
			FriendAddAct.updateEmptyView(activity);
		}

		}
	}
}
