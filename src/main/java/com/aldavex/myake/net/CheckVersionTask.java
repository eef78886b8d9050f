/*
 * Background version check that sends {"type":0} in the "pms" field and hands the reply to
 * CheckVersionResponseListener.
 */
package com.aldavex.myake.net;

import android.content.Context;
import android.os.Handler;

import com.aldavex.utils.HttpConnectionUtil;
import com.aldavex.utils.HttpConnectionUtil.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class CheckVersionTask implements Runnable {

	Context context;
	Handler handler;

	public CheckVersionTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public final void run() {
		JSONObject jsonObject = new JSONObject();
		Map<String, String> pms = new HashMap<String, String>();

		// A failure to build the JSON is only printed; the request is still sent with whatever the
		// object holds.
		try {
			jsonObject.put("type", 0);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		pms.put("pms", jsonObject.toString());
		try {
			HttpConnectionUtil.request("http://app.vendor.example/m/check_version.php", pms, HttpMethod.POST,
					new CheckVersionResponseListener(this),
					new CheckVersionLoadingListener(this));
		} catch (Exception e) {
			// If the request call itself throws, the handler receives 91, the same code the
			// listener posts when no newer version is found or parsing fails.
			if (handler != null) {
				handler.obtainMessage(91).sendToTarget();
			}
			e.printStackTrace();
		}
	}
}
