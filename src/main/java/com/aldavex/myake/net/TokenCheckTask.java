/*
 * Endless loop that runs every 20 seconds. On each pass it records a timestamp in preferences, and
 * when a user is logged in, the app is in the foreground and a network is available, it posts the
 * user id for token validation. TokenResponse handles the reply.
 */
package com.aldavex.myake.net;

import android.content.Context;

import com.aldavex.myake.base.BaseActivity2;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.HttpConnectionUtil;
import com.aldavex.utils.HttpConnectionUtil.HttpMethod;
import com.aldavex.utils.PrefUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** 检测Token的后台任务 */
public final class TokenCheckTask implements Runnable {
	Context context;

	public TokenCheckTask(Context c) {
		this.context = c;
	}

	@Override
	public final void run() {
		try {
			while (true) {
				// The timestamp is written on every pass, even when the check is skipped, so its
				// value is refreshed about every 20 seconds whatever the login or network state.
				PrefUtils.put(context,
						"isTookenAlive",
						"isTookenAlive_key",
						System.currentTimeMillis());
				MyGloble.getInstance();
				// 已登录、在前台并且有网才进行操作
				if (MyGloble.getUserInfo() != null
						&& MyGloble.getInstance().isAppInForeground()
						&& BaseActivity2.isNetworkAvai(context)) {
					Map<String, String> map = new HashMap<String, String>();
					JSONObject params = new JSONObject();
					MyGloble.getInstance();
					params.put("uid", MyGloble.getUserInfo().getId());
					map.put("pms", params.toString());
					HttpConnectionUtil.request(
							"http://app.service.example/m/validate_token.php", map,
							HttpMethod.POST, new TokenResponse(this),
							new TokenProgress(this));
				}
				// An interrupt during this sleep throws, and the outer catch turns that into the
				// end of the loop; any other exception ends the loop too.
				Thread.sleep(20000);
			}
		} catch (Exception e) {
			// 出错或被中断时结束
		}
	}
}
