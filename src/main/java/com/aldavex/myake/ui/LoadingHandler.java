/*
 * Handler for LoadingActivity. For message 99 it parses the string in msg.obj as JSON and prints
 * the data.obj object when data.res is positive.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

/**
 * 处理handler事件
 */
final class LoadingHandler extends Handler{
	final LoadingActivity activity;

	LoadingHandler(final LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 99://获取身份信息
			// A missing key or a null msg.obj throws inside this try block and only ends in a
			// printed stack trace.
			try {
				String jstring = msg.obj.toString();
				JSONObject jsonObject = new JSONObject(jstring);
				JSONObject object = jsonObject.getJSONObject("data");
				int res = object.getInt("res");
				if (res > 0) {
					jsonObject=object.getJSONObject("obj");
					System.out.println("登录完整信息："+jsonObject.toString());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
	}
}
