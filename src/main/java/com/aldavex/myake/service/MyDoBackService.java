package com.aldavex.myake.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.aldavex.myake.net.CheckVersionTask;
import com.aldavex.myake.net.NewMsgPollTask;

/**
 * 后台服务: checks once for a new app version and keeps polling the new-message counts.
 */
public class MyDoBackService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		new Thread(new CheckVersionTask(getApplicationContext(), null)).start();
		new Thread(new NewMsgPollTask(getApplicationContext(), null)).start();
	}
}
