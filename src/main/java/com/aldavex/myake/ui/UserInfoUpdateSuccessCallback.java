/*
 * Handles the profile-update reply. When data.res is 1, it stores the profile and reloads the
 * saved user into MyGloble. It then sends message 1, which makes RegisterFinishHandler open the
 * main screen. Another res sends 0 with res as its object. A parse failure or missing data object
 * sends 0 with 8.
 */
package com.aldavex.myake.ui;

import android.util.Log;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.UserInfo;
import com.aldavex.utils.StringCallback;

import org.json.JSONObject;

final class UserInfoUpdateSuccessCallback implements StringCallback {

	final UserInfoUpdateRunnable request;
	
	UserInfoUpdateSuccessCallback(final UserInfoUpdateRunnable userInfoUpdateRunnable){
		this.request = userInfoUpdateRunnable;
	}
	
	@Override
	public final void execute(final String resultStr) {
		Log.i("com.aldavex.myake.ui.RegisterFinishAct", "http://app.example/m/user_info_update.php" + "  response = " + resultStr);
		try {
			JSONObject respJson = new JSONObject(resultStr);
			respJson = respJson.optJSONObject("data");
			final int result = respJson.optInt("res");
			if (result == 1) {
				// The stored profile is rebuilt from the screen's current fields, not read from
				// the server reply.
				UserInfo.saveUpdate(request.activity.baseCtx, request.activity.buildProfileJson());
				MyGloble.getInstance();
				// This runs after saveUpdate, so MyGloble gets the updated values.
				MyGloble.setUserInfo(UserInfo.getUserSP(request.activity.baseCtx));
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
