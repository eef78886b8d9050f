/*
 * Main-thread handler for the patient chooser. Message 11 reloads the list from the local message
 * store for the current user, 11111 replaces it with entries from a server reply, and 22222
 * reports a failed fetch. Each message first hides the progress indicator.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.MsgFriendEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class HuanZheChooseHandler extends Handler {

	final HuanZheChooseAct activity;

	HuanZheChooseHandler(HuanZheChooseAct patientAct) {
		activity = patientAct;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.hideProgress();
		switch (msg.what) {
		case 11:
			// With no logged-in user, the existing list is rebound unchanged.
			if (MyGloble.getInstance().getUserInfo() != null) {
				activity.patients = MyGloble.messageDao
						.searchUniqueFriends(MyGloble.getInstance()
								.getUserInfo().getId(), "");
			}
			activity.patientAdapter.setItems(activity.patients);
			activity.updateEmptyView();

			break;

		case 11111:
			JSONObject resp2 = (JSONObject) msg.obj;
			if (resp2 == null) {
				// A null reply object leaves the list untouched.
				activity.toastShort("服务器数据错误 ,请重试", true);
			} else {
				JSONArray datas3 = resp2.optJSONArray("array");
				if (datas3 != null && datas3.length() > 0) {
					// Server entries replace the current list; an entry that fails to parse is skipped.
					activity.patients.clear();
					for (int i = 0; i < datas3.length(); i++) {
						try {
							JSONObject userEntity = datas3.getJSONObject(i);
							MsgFriendEntity entity = new MsgFriendEntity();
							entity.head_img = userEntity.optString("head_img");
							entity.nickName = userEntity.optString("real_name");
							entity.tag_uid = userEntity.optString("muid");
							entity.flag = userEntity.optString("type");
							// Every server entry gets tag_utype 0.
							entity.tag_utype = 0;
							activity.patients.add(entity);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					activity.updateEmptyView();
					activity.patientAdapter.setItems(activity.patients);
				} else {
					// An empty or missing array keeps the old list and only shows a toast.
					activity.toastShort("没有患者信息", true);
				}
			}

			break;
		case 22222:
			activity.toastShort("获取患者信息失败", true);
			break;
		}
	}
}
