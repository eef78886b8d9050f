/*
 * Posts the profile JSON from buildProfileJson as the pms parameter to the user info update
 * endpoint, and UserInfoUpdateSuccessCallback handles the reply. An exception from the request
 * posts message 0 with 9. RegisterFinishHandler shows a failure toast for that message.
 */
package com.aldavex.myake.ui;

import android.util.Log;

import com.aldavex.utils.HttpConnectionUtil;
import com.aldavex.utils.HttpConnectionUtil.HttpMethod;

import java.util.HashMap;
import java.util.Map;

final class UserInfoUpdateRunnable implements Runnable {

	final RegisterFinishAct activity;
	
	UserInfoUpdateRunnable(final RegisterFinishAct registerFinishAct){
		this.activity = registerFinishAct;
	}
	
	@Override
	public final void run() {
		final Map<String, String> params = new HashMap<String, String>();
		params.put("pms", activity.buildProfileJson().toString());
		// buildProfileJson is called again here just for the log, so the JSON is built twice per
		// run.
		Log.i("com.aldavex.myake.ui.RegisterFinishAct", "http://app.example/m/user_info_update.php" + "  参数 = " + activity.buildProfileJson().toString());
		try {
			HttpConnectionUtil.request("http://app.example/m/user_info_update.php", params, HttpMethod.POST, new UserInfoUpdateSuccessCallback(this), new UserInfoUpdateErrorCallback(this) );
		} catch (final Exception e) {
			//连接失败
			activity.handler.obtainMessage(0, Integer.valueOf(9)).sendToTarget();
			e.printStackTrace();
		}
	}

}
