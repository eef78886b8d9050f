/*
 * Handles MainFragment's messages on the handler's thread: a session taken over elsewhere (8), a
 * user status refresh (201), a failed login (202) and opening a credits page from a JSON reply
 * (1001); other codes are ignored.
 */
package com.aldavex.myake.fragment;

import android.os.Handler;
import android.os.Message;

import com.aldavex.myake.base.BaseFragment;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.net.SendTask;
import com.aldavex.utils.AppHelper;

import org.json.JSONObject;

final class MainHandler extends Handler {
	
	final MainFragment fragment;
	
	/**
	 * Passed with fallbackCode to SendTask.
	 */
	private int requestCode=5555;
	
	private int fallbackCode=4444;

	MainHandler(final MainFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 8:// 在别处登录
			// The local session is cleared before the dialog asking the user to log in again is
			// shown; both of its button codes are GO_LOGIN.
			AppHelper.logout( fragment.baseAct);
			fragment.confimDialog_login(fragment.baseAct, "\u53bb\u767b\u9646", null, "\u63d0\u793a",
					"\u60a8\u7684\u8d26\u53f7\u5728\u522b\u5904\u767b\u5f55\u5566\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55.\n\u5982\u975e\u672c\u4eba\u64cd\u4f5c\uff0c\u8bf7\u767b\u5f55\u540e\u4fee\u6539\u5bc6\u7801\u3002", BaseFragment.GO_LOGIN, BaseFragment.GO_LOGIN, false);
			break;
		case 201:
			fragment.updateUserStatu();
			break;
		case 202: {
			// The server logout request runs on its own thread, and only when user info exists;
			// the dialog is shown in either case.
			if (MyGloble.userInfo != null) {
				new Thread(new SendTask(fragment.getLogoutJP(), "http://app.vendor.example/m/logout.php", fragment.handler, fragment.baseAct, requestCode, fallbackCode)).start();
				AppHelper.logout(fragment.baseAct);
			}
			fragment.showLoginFailedDialog();
			break;
		}
		case 1001:
			try {
				// Any failure here, such as msg.obj not being a JSONObject, is swallowed and
				// nothing opens.
				JSONObject josonobj = (JSONObject) msg.obj;
				String loadurl= josonobj.optString("url");
				AppHelper.openCredits(fragment.baseAct,loadurl);
			} catch (Exception e) {}
			break;
		default:
			break;
		}
	}

}
