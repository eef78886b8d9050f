/*
 * Sends a friend request from a worker thread. It builds a JSON object with the current user's id,
 * the fragment's selectedUid and the chosen group, posts it as the single form field "pms", and
 * leaves the reply to AddFriendResponseCallback.
 */
package com.aldavex.myake.fragment;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.HttpConnectionUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class AddFriendRunnable implements Runnable {
	String uid = "";
	final FriendGroupFragment fragment;
	private final String gid;

	public AddFriendRunnable(FriendGroupFragment fragment, String gid) {
		this.fragment = fragment;
		this.gid = gid;
	}

	@Override
	public final void run() {
		final String url = "http://api.service.example/m/friend_add.php";
		Map<String, String> map = new HashMap<String, String>();
		JSONObject pms = new JSONObject();
		try {
			pms.put("uid", MyGloble.getInstance().getUserInfo().getId());
			// selectedUid is read when the thread runs, so the caller must set it before starting
			// the thread.
			pms.put("tag_uid", fragment.selectedUid);
			pms.put("tag_gid", gid);
		} catch (JSONException e) {
			// The error is only printed; the request still goes out with whatever fields were put
			// before it.
			e.printStackTrace();
		}
		map.put("pms", pms.toString());
		try {
			HttpConnectionUtil.request(url, map, HttpConnectionUtil.HttpMethod.POST,
					new AddFriendResponseCallback(this), new AddFriendLoadingCallback(this));
		} catch (Exception e) {
			// A request that throws is reported as failure code 0.
			fragment.handler.obtainMessage(32, 0)
					.sendToTarget();
		}
	}
}
