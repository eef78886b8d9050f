/*
 * Posts the adapter's current work-date items, flattened by buildWorkDateString, together with the
 * user id, and reports the result through WorkDateSaveResponse.
 */
package com.aldavex.myake.ui;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.HttpConnectionUtil;
import com.aldavex.utils.HttpConnectionUtil.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class WorkDateSaveTask implements Runnable {
	final WorkTimeSettingAct workTimeActivity;

	WorkDateSaveTask(WorkTimeSettingAct activity) {
		this.workTimeActivity = activity;
	}

	@Override
	public void run() {
		// 保存工作时间
		Map<String, String> params = new HashMap<String, String>();
		JSONObject p = new JSONObject();
		try {
			// With no user, the uid falls back to the string "0".
			p.put("uid", (MyGloble.getInstance().getUserInfo() == null ? "0"
					: MyGloble.getInstance().getUserInfo().getId()));
			p.put("str", WorkTimeSettingAct.buildWorkDateString(
					workTimeActivity.workAdapter.getItems()));
			params.put("pms", p.toString());

			// Any exception, including one thrown while building the string, ends as message 12
			// rather than propagating.
			HttpConnectionUtil.request("http://server.example/m/work_date_up.php", params,
					HttpMethod.POST, new WorkDateSaveResponse(this),
					new WorkDateSaveLoading(this));
		} catch (Exception e) {
			// 异常
			workTimeActivity.handler.obtainMessage(12).sendToTarget();
		}
	}
}
