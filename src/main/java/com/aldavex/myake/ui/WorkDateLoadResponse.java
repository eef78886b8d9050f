/*
 * Parses the work-date reply into a fresh list of WorkDateEntity on the activity, then signals the
 * handler with what 1 on success, what 0 with the res code on failure, or what 0 with 8 on an
 * exception.
 */
package com.aldavex.myake.ui;

import android.util.Log;

import com.aldavex.myake.entity.WorkDateEntity;
import com.aldavex.utils.StringCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class WorkDateLoadResponse implements StringCallback {
	final WorkDateLoadTask workDateLoadTask;

	WorkDateLoadResponse(WorkDateLoadTask workDateLoadTask) {
		this.workDateLoadTask = workDateLoadTask;
	}

	@Override
	public void execute(String result) {

		Log.d("com.aldavex.myake.ui.WorkTimeSettingAct",
				"http://server.example/m/work_date_set.php" + " response = " + result);

		try {
			JSONObject json = new JSONObject(result);
			json = json.optJSONObject("data");
			int state = json.optInt("res");

			if (state == 1) {
				JSONArray array = json.optJSONArray("array");
				// 成功
				workDateLoadTask.workTimeActivity.workDates = new ArrayList<WorkDateEntity>();
				if (array.length() > 0) {
					for (int i = 0; i < array.length(); i++) {
						workDateLoadTask.workTimeActivity.workDates
								.add(new WorkDateEntity(array.optJSONObject(i)));
					}
				}
				workDateLoadTask.workTimeActivity.handler.obtainMessage(1)
						.sendToTarget();
			} else {
				// 失败
				workDateLoadTask.workTimeActivity.handler.obtainMessage(0,
						state).sendToTarget();
			}

		} catch (Exception e) {
			// 异常
			workDateLoadTask.workTimeActivity.handler.obtainMessage(0, 8)
					.sendToTarget();
			e.printStackTrace();
		}
	}
}
