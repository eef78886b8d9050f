/*
 * Background job that sends the account with the old and new passwords, each passed through
 * EncryptUtils, to the password-change endpoint and hands the reply to ChangePwdResponse.
 */
package com.aldavex.myake.ui;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.EncryptUtils;
import com.aldavex.utils.HttpConnectionUtil;
import com.aldavex.utils.HttpConnectionUtil.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class UpdatePwdTask implements Runnable {
	final UpdatePWDAct updatePwdAct;

	UpdatePwdTask(UpdatePWDAct activity) {
		this.updatePwdAct = activity;
	}

	@Override
	public void run() {
		try {
			Map<String, String> params = new HashMap<String, String>();

			JSONObject p = new JSONObject();
			p.put("acc", MyGloble.getInstance().getUserInfo().getAcc());
			// 原始密码加密
			p.put("pwd", EncryptUtils.encrypt(updatePwdAct.oldPwdEdit.getText().toString()));
			// 新密码加密
			p.put("npwd", EncryptUtils.encrypt(updatePwdAct.newPwdEdit.getText().toString()));

			// The whole JSON object is sent as one string under the pms key.
			params.put("pms", p.toString());

			HttpConnectionUtil.request("http://server.example/m/change_pass.php", params, HttpMethod.POST, new ChangePwdResponse(
					this), new ChangePwdLoading(this));
		} catch (Exception e) {
			// Any failure while building or sending the request reports what 0 with code 9, the
			// same code the response uses for a parse failure.
			updatePwdAct.handler.obtainMessage(0, 9).sendToTarget();
		}
	}
}
