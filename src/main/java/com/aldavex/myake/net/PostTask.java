/*
 * Runnable that posts a JSON object as the single "pms" form field to a given URL; PostResponse
 * then reports the outcome through the handler.
 */
package com.aldavex.myake.net;

import android.content.Context;
import android.os.Handler;

import com.aldavex.utils.HttpConnectionUtil;
import com.aldavex.utils.HttpConnectionUtil.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class PostTask implements Runnable {
	private Context context;
	/**
	 * Package-private so that PostResponse can post to it; a null handler means no message is
	 * sent.
	 */
	Handler handler; // 发消息之后的 Handler
	private String url;
	private JSONObject params;

	public PostTask(JSONObject params, final String url, final Handler handler,
			final Context context) {
		this.context = context;
		this.handler = handler;
		this.url = url;
		this.params = params;
	}

	@Override
	public final void run() {
		try {
			Map<String, String> map = new HashMap<String, String>();
			// A null params throws here, and the catch sends 93, just as a failed reply would.
			map.put("pms", params.toString());
			HttpConnectionUtil.request(url, map, HttpMethod.POST,
					new PostResponse(this), new PostProgress(this));
		} catch (Exception e) {
			if (handler != null) {
				handler.obtainMessage(93)
						.sendToTarget();
			}
		}
	}
}
