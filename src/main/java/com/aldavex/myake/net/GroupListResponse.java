/*
 * Handles the friend-group list response. It parses the groups in "data.array", rebuilds the
 * current user's cached friends through the owner's MessageDao, and then reports through the
 * owner's handler: message 11 for a filled list, or 12 when the list is empty or parsing fails.
 */
package com.aldavex.myake.net;

import android.content.ContentValues;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.MsgFriendEntity;
import com.aldavex.myake.entity.MsgGroupEntity;
import com.aldavex.storage.MessageDao;
import com.aldavex.utils.StringCallback;

import org.json.JSONArray;
import org.json.JSONObject;

final class GroupListResponse implements StringCallback {
	final FriendListPollTask owner;

	GroupListResponse(FriendListPollTask owner) {
		this.owner = owner;
	}

	@Override
	public final void execute(String result) {
		try {
			JSONObject obj = new JSONObject(result);
			obj = obj.optJSONObject("data");
			final JSONArray arr = obj.optJSONArray("array");
			// An absent or empty array leaves the cache untouched, so a failed fetch does not wipe
			// the stored friends.
			if (arr != null && arr.length() != 0) {
				MessageDao messegDao = owner.cache;
				MyGloble.getInstance();
				// The current user's cached rows are deleted once, before any insert, so the cache
				// then holds only this response's friends.
				messegDao.deleteByUid(MyGloble.getUserInfo().getId());
				for (int i = 0; i < arr.length(); i++) {
					JSONObject t = arr.optJSONObject(i);

					final String group_name = t.optString("name");
					final int _groupid = t.optInt("id");
					int _isonly = t.optInt("is_only");
					MsgGroupEntity.saveGroupInfo(owner.context, arr);
					JSONArray fis = t.optJSONArray("friends");
					if (fis != null && fis.length() > 0) {
						for (int j = 0; j < fis.length(); j++) {
							// Each friend row is tagged with its group's name, id and is_only flag
							// before it is inserted for the current user.
							MsgFriendEntity enti = new MsgFriendEntity(fis
									.optJSONObject(j), group_name, _groupid,
									_isonly);
							ContentValues cValues = enti.getCValues();
							MyGloble.getInstance();
							messegDao.insertForUser(cValues, MyGloble.getUserInfo().getId());
						}
					}
				}
				if (owner.handler != null) {
					owner.handler.obtainMessage(11)
							.sendToTarget();
				}
			} else {
				if (owner.handler != null) {
					owner.handler.obtainMessage(12)
							.sendToTarget();
				}
			}

		} catch (Exception e) {
			// If an exception is thrown after the delete, the rows inserted so far stay, and 12 is
			// still sent.
			if (owner.handler != null) {
				owner.handler.obtainMessage(12)
						.sendToTarget();
			}
		}

	}
}
