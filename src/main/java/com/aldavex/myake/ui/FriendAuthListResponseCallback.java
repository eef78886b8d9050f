/*
 * Parses one page of pending friend requests into FriendAuthActivity.requests and advances the
 * paging offset. It then signals the handler with 1, or with 0 on a non-1 res or any exception.
 */
package com.aldavex.myake.ui;

import com.aldavex.myake.entity.FriendAuthEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.aldavex.utils.StringCallback;

final class FriendAuthListResponseCallback implements StringCallback {
	final FriendAuthListTask task;

	FriendAuthListResponseCallback(FriendAuthListTask task) {
		this.task = task;
	}

	@Override
	public final void execute(String result) {
		try {
			JSONObject jo = new JSONObject(result);
			jo = jo.optJSONObject("data");
			int status = jo.optInt("res");
			if (status == 1) {
				// An offset of 0 marks a fresh load, so the list is replaced; any later page
				// appends to the existing list.
				if (task.activity.offset == 0) {
					task.activity.requests = new ArrayList<FriendAuthEntity>();
				}
				JSONArray array = jo.optJSONArray("array");
				if (array != null && array.length() > 0) {
					for (int i = 0; i < array.length(); ++i) {
						task.activity.requests.add(new FriendAuthEntity(array
								.getJSONObject(i)));
					}
				}
				// The offset becomes the total number of entries held, so two full pages of 10
				// give 20 for the next request, and an empty page leaves it unchanged.
				task.activity.offset=task.activity.requests.size();
				task.activity.handler.obtainMessage(status).sendToTarget();
			} else {  
				task.activity.handler.obtainMessage(0)
						.sendToTarget();
			}
		} catch (Exception e) {
			task.activity.handler.obtainMessage(0)
					.sendToTarget();
		}
	}

}
