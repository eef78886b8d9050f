/*
 * Background request for the logged-in user's auth details. It posts the user id to the server and
 * leaves AuthDetailResponseListener to turn the reply into handler messages 30 or 31.
 */
package com.aldavex.myake.net;

import android.content.Context;
import android.os.Handler;

import com.aldavex.myake.base.BaseActivity2;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.HttpConnectionUtil;
import com.aldavex.utils.HttpConnectionUtil.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class AuthDetailTask implements Runnable {
	/**
	 * Read by the response listener; when null, results are dropped.
	 */
	Handler handler;

	private Context context;

	public AuthDetailTask(Handler handler, Context context) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public final void run() {
		// With no network or no logged-in user, the task returns without sending any message.
		if (BaseActivity2.isNetworkAvai(context) && MyGloble.getInstance().getUserInfo() != null) {
			try {
				Map<String, String> pms = new HashMap<String, String>();
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("uid", MyGloble.getInstance().getUserInfo().getId());

				// The body is a single form field "pms" holding JSON text such as {"uid":42}.
				pms.put("pms", jsonObject.toString());
				HttpConnectionUtil.request("http://app.vendor.example/m/auth_detail.php", pms, HttpMethod.POST,
						new AuthDetailResponseListener(this), new AuthDetailLoadingListener(this));
			} catch (Exception e) {
				if (handler != null) {
					handler.obtainMessage(31).sendToTarget();
				}
			}
		}
	}
}
