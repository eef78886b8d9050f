package com.aldavex.myake.ui;

import android.util.Log;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.LoginMobPwdEntity;
import com.aldavex.myake.entity.UserInfo;
import com.aldavex.utils.EncryptUtils;
import com.aldavex.utils.StringCallback;

import org.json.JSONObject;

/**
 * Handles the registration reply. When data.res is 1, it saves the login info from data.obj and
 * stores the account with its password passed through EncryptUtils.encrypt. It then reloads the
 * saved user into MyGloble and sends message 1. Any other res sends message 0 with res as its
 * object. A parse failure or missing data object sends 0 with 8.
 */
final class RegisterSuccessCallback implements StringCallback {
	
	final RegisterRequestRunnable request;
	
	RegisterSuccessCallback(final RegisterRequestRunnable registerRequestRunnable){
		this.request = registerRequestRunnable;
	}

	@Override
	public final void execute(final String resp) {
		Log.v("com.aldavex.myake.ui.RegisterAct", "注册response = " + resp);
		try {
			JSONObject respJson = new JSONObject(resp);
			respJson = respJson.optJSONObject("data");
			final int result = respJson.optInt("res");
			if (result == 1) {
				final JSONObject resultJson = respJson.optJSONObject("obj");
				// Saving comes before getUserSP on the next lines, so MyGloble reads the newly
				// stored user.
				UserInfo.saveLoginInfo(request.activity.baseCtx, resultJson);
				LoginMobPwdEntity.saveAccInfo(request.activity.baseCtx, request.activity.accountEdit.getText().toString(), EncryptUtils.encrypt(request.activity.passwordEdit.getText().toString()));
				MyGloble.getInstance();
				MyGloble.setUserInfo(UserInfo.getUserSP(request.activity.baseCtx));
				// result is 1 here, so this is the same success code the handler checks.
				request.activity.handler.obtainMessage(result).sendToTarget();
			} else {
				request.activity.handler.obtainMessage(0, Integer.valueOf(result)).sendToTarget();
			}
		} catch (final Exception e) {
			request.activity.handler.obtainMessage(0, Integer.valueOf(8)).sendToTarget();
			e.printStackTrace();
		}
	}

}
