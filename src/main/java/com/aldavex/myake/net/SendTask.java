/*
 * Runnable that posts a JSON object as the "pms" form field, optionally Base64-encoded, and has
 * SendResponse turn the reply into handler messages using the success and failure codes the caller
 * chose. An optional extra value is echoed back in every message. sendFailure is the shared
 * failure path for both a thrown request and an unreadable reply.
 */
package com.aldavex.myake.net;

import android.content.Context;
import android.os.Handler;
import android.util.Base64;

import com.aldavex.utils.HttpConnectionUtil;
import com.aldavex.utils.HttpConnectionUtil.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class SendTask implements Runnable {
	/**
	 * Key under which extraValue is added to message objects.
	 */
	public static String dataKey = "data_send";
	private Context context;
	Handler handler; // 发消息之后的 Handler
	private String url;
	private JSONObject params;
	int successWhat = 0;
	int failWhat = 0;
	/**
	 * Set only by the constructor that takes a String; when it is null, failure messages carry a
	 * plain number instead of a JSON object.
	 */
	String extraValue; // 额外数据

	/**
	 * Set only by the constructor that takes a boolean, so a single task cannot both encode its
	 * parameters and carry an extra value.
	 */
	private boolean encodeParams = false;

	public SendTask(JSONObject params, final String url, final Handler handler,
			final Context context, final int success_what,
			final int failure_what) {
		this.context = context;
		this.handler = handler;
		this.url = url;
		this.params = params;
		this.successWhat = success_what;
		this.failWhat = failure_what;
	}

	public SendTask(JSONObject params, final String url, final Handler handler,
			final Context context, final int success_what,
			final int failure_what, String withValue) {
		this.context = context;
		this.handler = handler;
		this.url = url;
		this.params = params;
		this.successWhat = success_what;
		this.failWhat = failure_what;
		this.extraValue = withValue;
	}

	public SendTask(JSONObject params, final String url, final Handler handler,
			final Context context, final int success_what,
			final int failure_what, boolean encodeFlag) {
		this.context = context;
		this.handler = handler;
		this.url = url;
		this.params = params;
		this.successWhat = success_what;
		this.failWhat = failure_what;
		this.encodeParams = encodeFlag;
	}

	/**
	 * Sends failWhat with result code 9: the object is {"res":9,"data_send":value} when there is
	 * an extra value, and the boxed 9 alone otherwise. Nothing is sent without a handler.
	 */
	void sendFailure() {
		if (handler != null) {
			if (extraValue != null) {
				try {
					JSONObject errorJSONObj = new JSONObject();
					errorJSONObj.put("res", 9);
					errorJSONObj.put(dataKey, extraValue);
					handler.obtainMessage(failWhat, errorJSONObj)
							.sendToTarget();
				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else {

				handler.obtainMessage(failWhat, 9).sendToTarget();
			}
		}
	}

	@Override
	public final void run() {
		try {
			Map<String, String> map = new HashMap<String, String>();
			if (encodeParams) {
				// Base64.DEFAULT pads the output and breaks it into lines, so the field holds
				// Base64 text rather than raw JSON.
				String pms_param = Base64.encodeToString(params.toString()
						.getBytes(), Base64.DEFAULT);
				map.put("pms", pms_param);
			} else {
				map.put("pms", params.toString());
			}
			HttpConnectionUtil.request(url, map, HttpMethod.POST,
					new SendResponse(this), new SendProgress(this));
		} catch (Exception e) {
			// Any exception from encoding or sending, including one caused by a null params,
			// reports failure code 9.
			sendFailure();
		}
	}
}
