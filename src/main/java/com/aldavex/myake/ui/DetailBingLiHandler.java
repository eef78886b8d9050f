/*
 * Handles the result of loading one record: code 45 builds the record from the response's obj and
 * shows it, and code 46 reports failure.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;

import com.aldavex.myake.entity.HuanBingLiEntity;

import org.json.JSONObject;

final class DetailBingLiHandler extends Handler {

	final DetailBingLiActivity activity;

	DetailBingLiHandler(DetailBingLiActivity detailBingLiActivity) {
		activity = detailBingLiActivity;
	}

	public void handleMessage(Message message) {
		// The progress indicator is hidden for every message before the code is checked.
		activity.hideProgress();

		switch (message.what) {
		case 45:
			JSONObject json = (JSONObject) message.obj;
			// A null response object is skipped, so no record is shown and no toast appears.
			if (json != null) {
				activity.recordEntity = new HuanBingLiEntity(json.optJSONObject("obj"));
				if (activity.recordEntity != null) {
					DetailBingLiActivity.showRecord(activity);
				}
			}
			break;
		case 46:
			activity.toastShort("获取病例数据失败,请返回重试！", true);
			break;
		}
	}
}
