package com.aldavex.myake.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.aldavex.myake.net.CheckVersionTask;
import com.aldavex.myake.net.NewMsgPollTask;

/**
 * 应用启动时开启的后台服务：检查一次新版本（有新版本时发 action_update_app 广播），
 * 并每 10 秒轮询一次新消息数量（NewMsgPollTask）。
 */
public class MyDoBackService extends Service {

	@Override
	public void onCreate() {
		super.onCreate();
		new Thread(new CheckVersionTask(this, null)).start();
		new Thread(new NewMsgPollTask(this, null)).start();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
