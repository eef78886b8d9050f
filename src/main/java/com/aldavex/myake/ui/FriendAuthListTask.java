/*
 * Fetches one page of at most 10 pending friend requests for the signed-in user, starting at
 * activity.offset, and passes the reply to FriendAuthListResponseCallback.
 */
package com.aldavex.myake.ui;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.HttpConnectionUtil;
import com.aldavex.utils.HttpConnectionUtil.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class FriendAuthListTask implements Runnable {
	final FriendAuthActivity activity;

	public FriendAuthListTask(FriendAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Map<String, String> map = new HashMap<String, String>();
		JSONObject jo = new JSONObject();
		try {
			jo.put("uid", MyGloble.getInstance().getUserInfo().getId());
			// The offset is read when run executes; setting it to 0 before starting the thread
			// reloads from the top, because the callback then replaces the list.
			jo.put("offset", activity.offset);
			jo.put("size", 10);
			map.put("pms", jo.toString());
			HttpConnectionUtil.request("http://service.example/m/friend_auth_list.php", map,
					HttpMethod.POST, new FriendAuthListResponseCallback(this),
					new FriendAuthListProgressCallback(this));

		} catch (Exception e) {
			// A missing user object or a failure while building or sending the request is reported
			// as message 0.
			activity.handler.obtainMessage(0)
					.sendToTarget();
		}
	}
}
