/*
 * Background login that builds a JSON body from the given mobile number, password and device
 * fields. It posts that body as the pms form field and passes the response to
 * LoginResponseCallback along with the same handler. Unlike LoginSubmitTask, it needs no LoginAct,
 * only a context and an optional handler.
 */
package com.aldavex.myake.ui;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.HttpConnectionUtil;
import com.aldavex.utils.HttpConnectionUtil.HttpMethod;

import im.fir.sdk.FirSdk;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录请求任务
 */
final class LoginRequestTask implements Runnable {
	private final String mobile;
	private final String password;
	private final Context context;
	private final Handler handler;

	LoginRequestTask(final String m, final String pwd, final Context context, final Handler handler) {
		mobile = m;
		password = pwd;
		this.context = context;
		this.handler = handler;
	}

	@Override
	public final void run() {
		Map<String, String> params = new HashMap<String, String>();
		JSONObject object = new JSONObject();

		try {
			object.put("mob", mobile);
			object.put("pwd", password);
			// Both auto_login and token carry the device's ANDROID_ID.
			object.put("auto_login", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
			// lat and lng are sent only when debug mode is on and isTestEnv is still false.
			// Because the first such call sets the flag, they are sent once until the flag is
			// cleared.
			if (!MyGloble.isTestEnv && MyGloble.isDebugMode) {
				MyGloble.isTestEnv = true;
				object.put("lat", MyGloble.screenScaleX);// 纬度 y
				object.put("lng", MyGloble.screenScaleY);// 经度 x
			}
			object.put("token", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
			// The device and version fields are likewise sent only while isSoundEnabled is true,
			// and the flag is cleared before they are sent. A JSONException here is logged, and
			// the request still goes out.
			if (MyGloble.isSoundEnabled) {
				MyGloble.isSoundEnabled = false;

				try {
					String model = LoginAct.getDeviceInfo();
					FirSdk.addCustomData("model", model);
					FirSdk.addCustomData("sysversion", MyGloble.getAppVersionName(context));
					object.put("devName", Build.USER);
					object.put("model", model);
					object.put("sysName", Build.DEVICE);
					object.put("sysVersion", Build.VERSION.RELEASE);
					object.put("appVersion", MyGloble.getAppVersionName(context));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			params.put("pms", object.toString());
			HttpConnectionUtil.request("https://app.example/m/login.php", params, HttpMethod.POST, new LoginResponseCallback(
					this, context, mobile, password, handler), new LoadingCallback(this));
		} catch (Exception e) {
			// A failure while building or sending the request reports what 200 with obj 0, but
			// only when a handler was given.
			if (handler != null) {
				handler.obtainMessage(200, 0).sendToTarget();
			}
			e.printStackTrace();
		}
	}

}
