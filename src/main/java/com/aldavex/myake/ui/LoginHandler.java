/*
 * Main-thread handler for LoginAct's login results. what 201 means success. what 200 means
 * failure, with the server code in msg.obj. what 8 means the account was signed in elsewhere.
 * Every message first hides the progress dialog.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.AppHelper;
import com.aldavex.utils.PrefUtils;

import im.fir.sdk.FirSdk;

final class LoginHandler extends Handler{
	final LoginAct activity;

	LoginHandler(LoginAct activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {

		activity.hideProgress();
		switch (msg.what) {
		// On success it starts the token service. It then either opens the main screen or, when a
		// result was requested and broadcastLogin is set, broadcasts the logged-in intent.
		case 201:
			if(MyGloble.userInfo!=null){
				FirSdk.addCustomData("userInfo_login", MyGloble.userInfo.toString());
			}
			AppHelper.startTokenService(activity.baseCtx);
			if (!activity.returnResult) {
				MyGloble.isPushEnabled = true;
				Intent i = LoginAct.createMainIntent(activity.baseCtx);
				activity.startActivity(i);
			} else if (activity.broadcastLogin) {
				Intent i = new Intent("INTENT_BROCAST_LOGINED");
				activity.sendBroadcast(i);
			}
			LoginAct.updatePushInfo(activity);
			// Credentials are persisted only when LoginClickListener has set both fields.
			if (activity.mobile!=null && activity.savedPwd!=null) {
				PrefUtils.put(activity.baseCtx, "last_log_acc", "last_log_acc_key",
						activity.mobile);
				PrefUtils.put(activity.baseCtx, "last_log_pw", "last_log_pw_key",
						activity.savedPwd);
				
			}
			activity.finish();
			break;
		case 200:
			// The cast expects an Integer, which LoginSubmitTask and LoginSubmitCallback supply. A
			// code of -1 means the user does not exist, and any other value, including 0, shows
			// the wrong-credentials toast.
			int res =  (Integer)msg.obj;
			if(res==-1)
			{
				Toast.makeText(activity.getApplicationContext(), "用户不存在", Toast.LENGTH_SHORT).show();
			}
			else
			{
				Toast.makeText(activity.getApplicationContext(), "登陆失败,用户名或密码不正确", Toast.LENGTH_SHORT).show();
			}
			break;
		case 8:
			// Clears the local login before asking the user to sign in again.
			AppHelper.logout(activity.baseCtx);	
			activity.confimDialog2Btn(activity.baseCtx, "去登陆", "知道啦", "提示", "您的账号在别处登录啦,请重新登录", 999, 999, false);
			break;
			
		default:
			break;
		}
	
	}
}
