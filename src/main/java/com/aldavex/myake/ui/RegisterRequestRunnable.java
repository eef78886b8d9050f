/*
 * Posts the registration JSON from buildRegisterJson as the pms parameter, and
 * RegisterSuccessCallback handles the reply. An exception from the request posts message 0 with 9
 * as its object. The success callback uses 8 and the server's res codes for its own failures.
 */
package com.aldavex.myake.ui;

import android.util.Log;

import com.aldavex.utils.HttpConnectionUtil;
import com.aldavex.utils.HttpConnectionUtil.HttpMethod;

import java.util.HashMap;
import java.util.Map;

final class RegisterRequestRunnable implements Runnable {

	final RegisterAct activity;
	
	RegisterRequestRunnable(final RegisterAct registerAct){
		this.activity = registerAct;
	}
	
	@Override
	public final void run() {
		final Map<String, String> params = new HashMap<String, String>();
		// The JSON is built before the try, so an exception here leaves run without posting
		// message 0.
		params.put("pms", activity.buildRegisterJson().toString());
		Log.i("com.aldavex.myake.ui.RegisterAct", "http://app.example/m/register.php" + " 注册");
		try {
			HttpConnectionUtil.request("https://app.example/m/register.php", params, HttpMethod.POST, new RegisterSuccessCallback(this), new RegisterErrorCallback(this) );
		} catch (final Exception e) {
			//连接失败
			activity.handler.obtainMessage(0, Integer.valueOf(9)).sendToTarget();
			e.printStackTrace();
		}
	}

}
