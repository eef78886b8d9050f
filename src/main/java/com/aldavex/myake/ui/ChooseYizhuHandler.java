/*
 * Routes asynchronous results for ChooseYizhuAct by message code, updating its advice list, local
 * database, preferences and toasts. Every message ends with the progress indicator hidden.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.PrefUtils;

import org.json.JSONObject;

final class ChooseYizhuHandler extends Handler {
	final ChooseYizhuAct activity;
	
	ChooseYizhuHandler(ChooseYizhuAct activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		// A missing message, or a payload that is not a JSONObject, counts as no result: only the
		// progress indicator is hidden.
		if (msg == null || !(msg.obj instanceof JSONObject)) {
			activity.hideProgress();
			return;
		}
		switch (msg.what) {
		case 5503:
			activity.handleListResult(msg);
			// After a list load, the current user is stored as the last user and that user's
			// new-advice flag is cleared.
			PrefUtils.put(activity.getApplicationContext(), "last_user", "last_user", MyGloble.getCurrentUserId());
			PrefUtils.put(activity.getApplicationContext(), "getNewYIzhu", MyGloble.getCurrentUserId(), false);
			// An empty list after loading switches the screen to the recommend tab.
			if (activity.yizhuAdapter.getCount() == 0) {
				activity.onClick(activity.recommendTab);
			}
			activity.toastShort("医嘱数据同步成功", true);
			break;
		case 504:
			// The failure toast appears one second later through YizhuSyncFailRunnable.
			activity.handler.postDelayed(new YizhuSyncFailRunnable(this), 1000L);
			break;
		case 506:
			// Uses selectedYizhu, set by YizhuItemClickListener, and removes it from both the
			// adapter and the database by id.
			if (activity.selectedYizhu != null) {
				activity.yizhuAdapter.getItems().remove(activity.selectedYizhu);
				activity.dbHelper.deleteById(activity.selectedYizhu.id);
				activity.yizhuAdapter.notifyDataSetChanged();
			}
			break;
		case 507:
			activity.toastShort("删除失败,请稍后再试", true);
			break;
		default:
			break;
		}
		activity.hideProgress();
	}
}
