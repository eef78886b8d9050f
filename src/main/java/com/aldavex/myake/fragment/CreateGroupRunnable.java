/*
 * Creates a friend group from a worker thread. It posts the current user's id, the fragment's
 * newGroupName and a top_no of 0 as one "pms" JSON field, and the reply goes to
 * CreateGroupResponseCallback.
 */
package com.aldavex.myake.fragment;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.HttpConnectionUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class CreateGroupRunnable implements Runnable {

	final FriendGroupFragment fragment;

	CreateGroupRunnable(FriendGroupFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		Map<String, String> map = new HashMap<String, String>();
		JSONObject pmObj = new JSONObject();
		try {
			pmObj.put("uid", MyGloble.getInstance().getUserInfo().getId());
			// newGroupName is set by confRsult case 11 just before this thread is started.
			pmObj.put("name", fragment.newGroupName);
			pmObj.put("top_no", 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		map.put("pms", pmObj.toString());
		try {
			HttpConnectionUtil.request("http://api.service.example/m/friend_group_add.php", map,
					HttpConnectionUtil.HttpMethod.POST, new CreateGroupResponseCallback(this),
					new CreateGroupLoadingCallback(this));
		} catch (Exception e) {
			// A request that throws is reported as message 35, the same code as a server-side
			// failure.
			fragment.handler.obtainMessage(35).sendToTarget();
		}
	}
}
