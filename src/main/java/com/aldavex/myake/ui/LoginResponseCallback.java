/*
 * Parses the login response for LoginRequestTask. When res is 1, it saves the user info and
 * account, refreshes MyGloble's user and sends 201. When res is 8, it sends 8. Any other res is
 * sent as 202 with the code, and a parse failure sends 200 with 0. No message is sent when handler
 * is null.
 */
package com.aldavex.myake.ui;

import android.content.Context;
import android.os.Handler;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.LoginMobPwdEntity;
import com.aldavex.myake.entity.UserInfo;
import com.aldavex.utils.StringCallback;

import org.json.JSONObject;

/**
 * 登录响应回应
 */
final class LoginResponseCallback implements StringCallback {
	private final Context context;
	private final String mobile;
	private final String password;
	private final Handler handler;

	final LoginRequestTask parent;

	LoginResponseCallback(final LoginRequestTask parent, final Context context, final String mobile,
			final String password,final Handler handler) {
		this.parent = parent;
		this.context = context;
		this.mobile = mobile;
		this.password = password;
		this.handler = handler;
	}

	@Override
	public final void execute(final String response) {
		try {
			JSONObject object = new JSONObject(response);
			// A missing data object leaves d null, so optInt throws and control ends in the 200
			// path.
			JSONObject d = object.optJSONObject("data");
			int res = d.optInt("res");
			if (res == 1) {
				JSONObject userInfo_json = d.optJSONObject("obj");

				UserInfo.saveLoginInfo(context, userInfo_json);
				// Stores the password exactly as this callback received it from the task.
				LoginMobPwdEntity.saveAccInfo(context, mobile, password);
				MyGloble.getInstance();
				MyGloble.setUserInfo(UserInfo.getUserSP(context));
				if (handler != null) {
					handler.obtainMessage(201).sendToTarget();
				}
			} else if (res == 8) {// 单号登陆才有这个判断,已经在别处登陆了
				// 需要再次登陆
				if (handler != null) {
					handler.obtainMessage(8).sendToTarget();
				}

			}
			else
			{
				if (handler != null) {
					handler.obtainMessage(202,res).sendToTarget();
				}
			}
		} catch (Exception e) {

			if (handler != null) {
				handler.obtainMessage(200,0).sendToTarget();
			}
			e.printStackTrace();
		}
	
	}

}
