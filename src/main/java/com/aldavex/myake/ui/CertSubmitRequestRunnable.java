/*
 * Sends the certification data as one POST request. It builds a JSON object with the user id, the
 * date text, photoUrl and the entered name, and sends it as the string value of a single pms form
 * parameter. CertSubmitSuccessCallback receives the reply. Any exception while building or sending
 * posts message 0, so CertHandler shows the failure toast.
 */
package com.aldavex.myake.ui;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.HttpConnectionUtil;
import com.aldavex.utils.HttpConnectionUtil.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class CertSubmitRequestRunnable implements Runnable {

	final RenZhengAct activity;
	
	CertSubmitRequestRunnable(final RenZhengAct renZhengAct){
		this.activity = renZhengAct;
	}
	
	@Override
	public final void run() {
		try {
			final Map<String, String> params = new HashMap<String, String>();
			final JSONObject json = new JSONObject();
			MyGloble.getInstance();
			json.put("uid", MyGloble.getUserInfo().getId());
			json.put("of_date", activity.timeView.getText().toString());
			json.put("img_url", activity.photoUrl);
			json.put("uname", activity.nameEdit.getText().toString());
			// The server gets all fields inside this one JSON string, not as separate form fields.
			params.put("pms", json.toString());
			HttpConnectionUtil.request("http://app.example/m/auth_add.php", params, HttpMethod.POST, new CertSubmitSuccessCallback(this), new CertSubmitErrorCallback(this) );
		} catch (final Exception e) {
			// 连接失败
			activity.handler.obtainMessage(0).sendToTarget();
		}
	}

}
