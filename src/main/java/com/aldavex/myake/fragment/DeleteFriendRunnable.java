/*
 * Removes a friend from a worker thread and picks the endpoint from the fragment's selectedUtype.
 * Type 0 uses the patient-removal call with duid and muid fields; any other type uses the
 * friend-deletion call with uid and tag_uid. The reply goes to DeleteFriendResponseCallback.
 */
package com.aldavex.myake.fragment;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.HttpConnectionUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class DeleteFriendRunnable implements Runnable {
	String uid;
	final FriendGroupFragment fragment;

	public DeleteFriendRunnable(FriendGroupFragment fragment, String uid) {
		this.fragment = fragment;
		this.uid = uid;
	}

	@Override
	public final void run() {
		Map<String, String> map = new HashMap<String, String>();
		JSONObject pms = new JSONObject();
		String urlStr = "";
		try {
			// selectedUtype was set by ChildClickCallback when the popup opened, so it describes
			// the last friend tapped.
			if (fragment.selectedUtype == 0) {
				urlStr = "http://api.service.example/app/patient/removeMyPatient";
				pms.put("duid", MyGloble.getInstance().getUserInfo().getId());
				pms.put("muid", uid);
			} else {
				urlStr = "http://api.service.example/m/friend_del.php";
				pms.put("uid", MyGloble.getInstance().getUserInfo().getId());
				pms.put("tag_uid", uid);
			}
			map.put("pms", pms.toString());
			HttpConnectionUtil.request(urlStr, map, HttpConnectionUtil.HttpMethod.POST,
					new DeleteFriendResponseCallback(this, urlStr), new DeleteFriendLoadingCallback(
							this));
		} catch (Exception e) {
			// JSON errors and request failures alike report message 40 with code 9.
			fragment.handler.obtainMessage(40, 9).sendToTarget();
		}
	}
}
