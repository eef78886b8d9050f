/*
 * Runnable that builds the new-password request for NewPWDAct and posts it. Account, token and new
 * password go into one JSON object, sent as the single form field pms. Replies go to
 * NewPwdResponseListener and progress to NewPwdLoadingListener.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.EncryptUtils;
import com.aldavex.utils.HttpConnectionUtil;
import com.aldavex.utils.HttpConnectionUtil.HttpMethod;
import com.aldavex.utils.StringCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class NewPwdSubmitTask implements Runnable {
	final NewPWDAct activity;

	NewPwdSubmitTask(NewPWDAct paramNewPWDAct) {
		this.activity = paramNewPWDAct;
	}

	public final void run() {
		try {
			Map localMap = new HashMap();
			JSONObject localJSONObject = new JSONObject();
			localJSONObject.put("acc", this.activity.account);
			localJSONObject.put("token", this.activity.token);
			// Only the new password passes through EncryptUtils; account and token are sent as
			// read.
			localJSONObject.put("npwd",
					EncryptUtils.encrypt(this.activity.newPwdEdit.getText()
							.toString()));
			localMap.put("pms", localJSONObject.toString());
			String str = "https://app.dental-news.example/m/new_pass.php";
			StringCallback localStringCallback = new NewPwdResponseListener(this);
			HttpConnectionUtil.request(str, localMap, HttpMethod.POST,
					localStringCallback, new NewPwdLoadingListener(this));
			return;
		} catch (Exception localException) {
			// Any failure while building or sending reports message 0 with code 9, the same code
			// the response listener uses for an unparsable reply.
			this.activity.handler.obtainMessage(0, Integer.valueOf(9))
					.sendToTarget();
		}
	}
}
