/*
 * Requests the weibo type list with an empty parameter map while the network is available, and
 * leaves parsing, storage and handler messages to WeiboTypeResponseListener.
 */
package com.aldavex.myake.net;

import android.content.Context;
import android.os.Handler;

import com.aldavex.myake.base.BaseActivity2;
import com.aldavex.utils.HttpConnectionUtil;
import com.aldavex.utils.HttpConnectionUtil.HttpMethod;

import java.util.HashMap;
import java.util.Map;

public final class WeiboTypeTask implements Runnable {

	Context context;
	Handler handler;
	private boolean repeat;

	public WeiboTypeTask(Context context, Handler handler, boolean repeat) {
		this.context = context;
		this.handler = handler;
		this.repeat = repeat;
	}

	@Override
	public final void run() {
		try {
			// When offline, the task returns without posting any code.
			if (BaseActivity2.isNetworkAvai(context)) {
				Map<String, String> pms = new HashMap<String, String>();
				HttpConnectionUtil.request("http://app.vendor.example/m/weibo_type_list.php", pms,
						HttpMethod.POST, new WeiboTypeResponseListener(this),
						new WeiboTypeLoadingListener(this));
			}
		} catch (Exception e) {
			// A request that throws posts 11, the same code as a failed reply.
			if (handler != null) {
				handler.obtainMessage(11).sendToTarget();
			}
		}
	}
}
