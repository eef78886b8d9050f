/*
 * Compares the server's token with the device's ANDROID_ID and broadcasts "action_logout" when
 * they differ. If the reply cannot be read, it logs in again with the last stored account and
 * password.
 */
package com.aldavex.myake.net;

import android.content.Intent;
import android.provider.Settings;

import com.aldavex.myake.ui.LoginAct;
import com.aldavex.utils.PrefUtils;
import com.aldavex.utils.StringCallback;

import org.json.JSONObject;

final class TokenResponse implements StringCallback {
	final TokenCheckTask owner;

	TokenResponse(TokenCheckTask owner) {
		this.owner = owner;
	}

	@Override
	public final void execute(String result) {
		try {
			JSONObject json = new JSONObject(result);
			JSONObject data = json.optJSONObject("data");
			final JSONObject obj = data.optJSONObject("obj");
			final String servicetoken = obj.optString("token");
			String id = Settings.Secure.getString(owner.context
					.getContentResolver(), Settings.Secure.ANDROID_ID);
			// A null ANDROID_ID throws here, so that case takes the re-login path rather than the
			// logout path.
			if (!id.equals(servicetoken)) {
				Intent intent = new Intent("action_logout");
				owner.context.sendBroadcast(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// 解析失败时用上次的账号重新登录
			String lastName = PrefUtils.getString(owner.context,
					"last_log_acc", "last_log_acc_key", "");
			String lastPw = PrefUtils.getString(owner.context,
					"last_log_pw", "last_log_pw_key", "");
			LoginAct.startLogin(owner.context, null, lastName, lastPw);
		}
	}

}
