package com.aldavex.myake.net;

import android.content.Intent;

import com.aldavex.myake.config.AppFlags;
import com.aldavex.utils.AppHelper;
import com.aldavex.utils.ParsedValues;
import com.aldavex.utils.StringCallback;

import org.json.JSONObject;

final class NewMsgResponseListener implements StringCallback {

	final NewMsgPollTask owner;

	NewMsgResponseListener(NewMsgPollTask owner) {
		this.owner = owner;
	}

	@Override
	public final void execute(String data) {
		try {
			JSONObject jsonObject = new JSONObject(data);
			jsonObject = jsonObject.optJSONObject("data");
			ParsedValues values = new ParsedValues(jsonObject.optString("num1"), jsonObject.optString("num2"),
					jsonObject.optString("num3"), jsonObject.optString("num4"), jsonObject.optString("kefu_num"));
			int currentTotal = values.first + values.second + values.fourth + values.third + values.fifth;
			int currentFirst = values.third;
			int currentSecond = values.second + values.fifth;
			AppHelper.setFriendUnreadNum(owner.context, values.first);
			AppHelper.setConsultUnreadNum(owner.context, values.second);
			AppHelper.setAppointmentUnreadNum(owner.context, values.third);
			AppHelper.setServiceUnreadNum(owner.context, values.fifth);
			int unreadTotal6 = values.second + values.fifth;
			AppFlags.unreadCount = unreadTotal6;
			if (NewMsgPollTask.unreadTotal != currentTotal) {
				if (AppFlags.isSoundOn) {
					NewMsgPollTask.unreadTotal = currentTotal;
				} else {
					NewMsgPollTask.unreadTotal = currentTotal;
					Intent msgIntent = new Intent("com.aldavex.myake.notifidnews");
					owner.context.sendBroadcast(msgIntent);
				}
			} else {
				NewMsgPollTask.unreadTotal = currentTotal;
			}

			if (NewMsgPollTask.unreadFirst != currentFirst) {
				NewMsgPollTask.unreadFirst = currentFirst;
				Intent msgIntent = new Intent("com.aldavex.myake.notifidnews_yuyue");
				owner.context.sendBroadcast(msgIntent);
			} else {
				NewMsgPollTask.unreadFirst = currentFirst;
			}

			if (NewMsgPollTask.unreadSecond != currentSecond) {
				NewMsgPollTask.unreadSecond = currentSecond;
				Intent msgIntent = new Intent("com.aldavex.myake.notifidnews_yuyue");
				owner.context.sendBroadcast(msgIntent);
			} else {
				NewMsgPollTask.unreadSecond = currentSecond;
			}

		} catch (Exception e) {

		}
	}

}
