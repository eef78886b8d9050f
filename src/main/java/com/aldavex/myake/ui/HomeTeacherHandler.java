/*
 * Handles friend-add results on the main thread. Success sends a chat message built from the
 * reply's obj string when data is present, shows a toast and closes the activity; failure shows a
 * toast chosen by its code.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;

import com.aldavex.utils.AppHelper;

import org.json.JSONObject;

final class HomeTeacherHandler extends Handler {

	final HomeTeacherAct activity;

	HomeTeacherHandler(HomeTeacherAct paramHomeTeacherAct) {
		activity = paramHomeTeacherAct;
	}

	public final void handleMessage(Message msg) {

		switch (msg.what) {
		case HomeTeacherAct.ADD_FRIEND_SUCCESS:
			JSONObject data = (JSONObject) msg.obj;
			if (data != null) {
				AppHelper.sendChatMessage(data.optString("obj"), "3", null);
			}

			activity.toastShort("申请成功,等待对方确认。", true);
			activity.finish();
			break;
		case HomeTeacherAct.ADD_FRIEND_FAIL:
			// Only codes 0 and -1 show a toast, and any other failure code is ignored. obj must be
			// an Integer.
			int res = (Integer) msg.obj;
			if (res == 0) {
				activity.toastShort("申请失败", true);
			} else if (res == -1) {
				activity.toastShort("申请失败,用户不存在", true);
			}
			break;
		}

	}
}
