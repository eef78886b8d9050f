/*
 * Posts the profile JSON as the single form field pms and turns the reply into a handler message:
 * what 1 once the sent values are stored locally and set as the global user, otherwise what 0. The
 * request runs on its own thread, so execute reports back only through activity.handler.
 */
package com.aldavex.myake.ui;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.UserInfo;
import com.aldavex.utils.HttpConnectionUtil;
import com.aldavex.utils.HttpConnectionUtil.HttpMethod;
import com.aldavex.utils.ProgressListener;
import com.aldavex.utils.StringCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 保存个人资料: /m/user_info_update.php; on res 1 the sent values are kept as the user's
 */
final class UpdateInfoRunnable implements Runnable, StringCallback, ProgressListener {

	final UpdateInfoAct activity;
	private final JSONObject user;

	UpdateInfoRunnable(final UpdateInfoAct updateInfoAct) {
		this.activity = updateInfoAct;
		// Built once here, so edits made after construction are not sent, and this same object is
		// what gets saved on success.
		this.user = updateInfoAct.buildUserJson();
	}

	@Override
	public final void run() {
		final Map<String, String> params = new HashMap<String, String>();
		params.put("pms", user.toString());
		try {
			HttpConnectionUtil.request("http://app.example/m/user_info_update.php", params, HttpMethod.POST, this, this);
		} catch (final Exception e) {
			activity.handler.obtainMessage(0, Integer.valueOf(9)).sendToTarget();
		}
	}

	@Override
	public final void execute(final String resultStr) {
		try {
			// A null or non-JSON reply, or one without data, throws and ends as what 0 with 8; a
			// missing res reads as 0 and also gives what 0.
			final int result = new JSONObject(resultStr).optJSONObject("data").optInt("res");
			if (result == 1) {
				UserInfo.saveUpdate(activity.baseCtx, user);
				MyGloble.setUserInfo(UserInfo.getUserSP(activity.baseCtx));
				activity.handler.obtainMessage(result).sendToTarget();
			} else {
				activity.handler.obtainMessage(0, Integer.valueOf(result)).sendToTarget();
			}
		} catch (final Exception e) {
			activity.handler.obtainMessage(0, Integer.valueOf(8)).sendToTarget();
		}
	}

	@Override
	public final void loading(final int progress) {
	}

}
