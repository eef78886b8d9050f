package com.aldavex.myake.net;

import android.content.Context;
import android.os.Handler;

import com.aldavex.myake.base.BaseActivity2;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.UserInfo;
import com.aldavex.utils.HttpConnectionUtil;
import com.aldavex.utils.HttpConnectionUtil.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 新的消息数量获取
 */
public final class NewMsgPollTask implements Runnable {
	public static int unreadTotal = 0;
	public static int unreadFirst = 0;
	public static int unreadSecond = 0;
	Context context;
	Handler handler;

	public NewMsgPollTask(Context context, Handler handler) {
		this.context = context;
		this.handler = null;
	}

	@Override
	public final void run() {
		// an exception restarts the polling loop
		while (true) {
			try {
				while (true) {
					UserInfo userInfo = MyGloble.getInstance().getUserInfo();
					if (BaseActivity2.isNetworkAvai(context)
							&& MyGloble.getInstance().isAppInForeground()
							&& userInfo != null) {
						Map<String, String> pms = new HashMap<String, String>();
						JSONObject obj = new JSONObject();
						obj.put("my_acc",
								MyGloble.getInstance().getUserInfo() == null ? "0"
										: MyGloble.getInstance().getUserInfo()
												.getAcc());
						pms.put("pms", obj.toString());
						HttpConnectionUtil.request("http://app.vendor.example/m/app_new_msg.php",
								pms, HttpMethod.POST, new NewMsgResponseListener(
										this), new NewMsgLoadingListener(this));
					}
					Thread.sleep(10000L);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
