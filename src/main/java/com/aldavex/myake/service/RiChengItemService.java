package com.aldavex.myake.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 日程: saves one day of the agenda (its slots and counts, "td0@td1@td2@kg_day@kg_0@kg_1@kg_2")
 * to the server, off the main thread, through DayUpUploader.
 */
public class RiChengItemService extends Service {
	String content = "";
	String date = "";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			content = intent.getStringExtra("RiChengItemService_params");
			date = intent.getStringExtra("RiChengItemService_date");
			new Thread(new DayUpUploader(this)).start();
		}
		return START_NOT_STICKY;
	}
}
