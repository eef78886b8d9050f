/*
 * Polls the friend list endpoint, once or in a loop. A pass sends the user id only when a user is
 * logged in, the app is in the foreground and the network is available. Each pass then sleeps two
 * minutes before checking repeat.
 */
package com.aldavex.myake.net;

import android.content.Context;
import android.os.Handler;

import com.aldavex.myake.base.BaseActivity2;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.storage.MessageDao;
import com.aldavex.utils.HttpConnectionUtil;
import com.aldavex.utils.HttpConnectionUtil.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class FriendListPollTask implements Runnable {

	Context context;
	MessageDao cache;
	Handler handler;
	private boolean repeat;

	public FriendListPollTask(Handler handler, Context context, boolean repeat) {
		this.context = context;
		this.handler = handler;
		this.cache = new MessageDao(context);
		this.repeat = repeat;
	}

	@Override
	public final void run() {
		try {
			do {
				try {
				if (MyGloble.getInstance().getUserInfo() != null && MyGloble.getInstance().isAppInForeground()
						&& BaseActivity2.isNetworkAvai(context)) {
					Map<String, String> pms = new HashMap<String, String>();
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("uid", MyGloble.getInstance().getUserInfo().getId());
					pms.put("pms", jsonObject.toString());
					HttpConnectionUtil.request("http://app.vendor.example/m/friend_list.php", pms, HttpMethod.POST,
							new GroupListResponse(this), new GroupListProgress(this));
				}
				} catch (Exception e) {
					// A failed pass posts 12, and the loop continues with the next sleep.
					if (handler != null) {
						handler.obtainMessage(12).sendToTarget();
					}
				}
				// 120000 ms is two minutes; the sleep also runs after the single pass when repeat
				// is false, so the thread ends two minutes later.
				Thread.sleep(120000L);
			} while (repeat);
		} catch (Exception e) {
			// An interrupted sleep lands here, ending the polling and posting 12.
			if (handler != null) {
				handler.obtainMessage(12).sendToTarget();
			}
		}
	}

}
