/*
 * Runs on the worker thread started by LoginClickListener. It posts LoginAct.buildLoginParams as
 * the pms field, with LoginSubmitCallback handling the response and LoginProgressCallback
 * receiving progress.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.HttpConnectionUtil;
import com.aldavex.utils.HttpConnectionUtil.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 登录请求task
 */
final class LoginSubmitTask implements Runnable {
	final LoginAct activity;

	LoginSubmitTask(LoginAct loginAct) {
		this.activity = loginAct;
	}

	@Override
	public final void run() {
		Map<String, String> params = new HashMap<String, String>();
		JSONObject jsonObject = activity.buildLoginParams();
		params.put("pms", jsonObject.toString());
		try {
			HttpConnectionUtil.request("https://app.example/m/login.php", params, HttpMethod.POST,
					new LoginSubmitCallback(this), new LoginProgressCallback(this));
		} catch (Exception e) {
			// A thrown request sends what 200 with 0, which LoginHandler shows as the
			// wrong-credentials toast.
			activity.handler.obtainMessage(200,0).sendToTarget();
			e.printStackTrace();
		}
	}

}
