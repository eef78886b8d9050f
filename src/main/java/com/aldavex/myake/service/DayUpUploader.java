/*
 * Runnable that posts the current user's id, with the service's content and date, as one JSON
 * string under the "pms" form key. Any exception is swallowed, and both callbacks it hands to the
 * request do nothing.
 */
package com.aldavex.myake.service;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.HttpConnectionUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class DayUpUploader implements Runnable {
	final RiChengItemService service;

	DayUpUploader(RiChengItemService service) {
		this.service = service;
	}

	public final void run() {
		try {
			Map<String, String> m = new HashMap<String, String>();
			JSONObject json = new JSONObject();
			// The return value of getInstance is discarded; the user info is read through the
			// static getUserInfo.
			MyGloble.getInstance();
			json.put("uid", MyGloble.getUserInfo().getId());
			json.put("str", service.content);
			json.put("date", service.date);
			// The JSON travels as a single form field rather than as separate parameters.
			m.put("pms", json.toString());
			HttpConnectionUtil.request("http://app.dentalapp.example/m/time_day_up.php", m,
					HttpConnectionUtil.HttpMethod.POST, new UploadSuccessCallback(this), new UploadProgressListener(this));
		} catch (Exception e) {
		}
	}
}
