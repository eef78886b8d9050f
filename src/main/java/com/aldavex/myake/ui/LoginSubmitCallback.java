/*
 * Response callback for LoginSubmitTask that reads data.res. When res is 1, it saves the returned
 * user object, saves the phone text and the encrypted password from LoginAct's fields, refreshes
 * MyGloble's user and sends 201 to LoginAct's handler. Otherwise it sends 200 with the code.
 */
package com.aldavex.myake.ui;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.LoginMobPwdEntity;
import com.aldavex.myake.entity.UserInfo;
import com.aldavex.utils.EncryptUtils;
import com.aldavex.utils.StringCallback;

import org.json.JSONObject;

/**
 * 响应回调
 */
final class LoginSubmitCallback implements StringCallback {

	final LoginSubmitTask parent;

	LoginSubmitCallback(LoginSubmitTask submitTask) {
		this.parent = submitTask;
	}

	@Override
	public final void execute(String response) {

		try {
			JSONObject object = new JSONObject(response);
			JSONObject d = object.optJSONObject("data");
			int res = d.optInt("res");
			if (res == 1) {
				JSONObject userInfo_json = d.optJSONObject("obj");

				UserInfo.saveLoginInfo(parent.activity.baseCtx, userInfo_json);
				// The edit fields are read again when the response arrives, so any edit made while
				// the request ran is what gets saved.
				LoginMobPwdEntity.saveAccInfo(parent.activity.baseCtx, parent.activity.phoneEdit.getText().toString(),
						EncryptUtils.encrypt(parent.activity.pwdEdit.getText().toString()));
				MyGloble.getInstance();
				MyGloble.setUserInfo(UserInfo.getUserSP(parent.activity.baseCtx));
				parent.activity.handler.obtainMessage(201).sendToTarget();
			}
			else
			{
				parent.activity.handler.obtainMessage(200,res).sendToTarget();
			}
		} catch (Exception e) {
			// In LoginHandler, code 0 is not -1, so it shows the wrong-credentials toast.
			parent.activity.handler.obtainMessage(200,0).sendToTarget();
			e.printStackTrace();
		}
	
	}

}
