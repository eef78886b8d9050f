/*
 * Requests the current user's work dates in the background and hands the reply to
 * WorkDateLoadResponse.
 */
package com.aldavex.myake.ui;

import android.util.Log;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.HttpConnectionUtil;
import com.aldavex.utils.HttpConnectionUtil.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class WorkDateLoadTask implements Runnable {
	final WorkTimeSettingAct workTimeActivity;

	WorkDateLoadTask(WorkTimeSettingAct activity) {
		this.workTimeActivity = activity;
	}

	@Override
	public void run() {
		Map<String, String> params = new HashMap<String, String>();
		try {
			// Uid
			JSONObject object = new JSONObject();
			// With no logged-in user, the uid is sent as the number 0 instead of failing.
			if (MyGloble.getInstance().getUserInfo() != null) {
				object.put("uid", MyGloble.getInstance().getUserInfo().getId());
			} else {
				object.put("uid", 0);
			}
			// The whole parameter object travels as one string under pms.
			params.put("pms", object.toString());

			Log.i("com.aldavex.myake.ui.WorkTimeSettingAct", "http://server.example/m/work_date_set.php"
					+ " 参数= " + object.toString());
			HttpConnectionUtil.request("http://server.example/m/work_date_set.php", params,
					HttpMethod.POST, new WorkDateLoadResponse(this),
					new WorkDateLoadLoading(this));

		} catch (Exception e) {
			// A failure before or during the request is reported as what 0 with code 9, which
			// differs from the response's code 8.
			workTimeActivity.handler.obtainMessage(0, 9).sendToTarget();
			e.printStackTrace();
		}

	}
}
