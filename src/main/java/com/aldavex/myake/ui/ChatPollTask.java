/*
 * Background loop that polls the chat message list every two seconds while the chat activity stays
 * active.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.HttpConnectionUtil;
import com.aldavex.utils.HttpConnectionUtil.HttpMethod;

import java.util.HashMap;
import java.util.Map;

final class ChatPollTask implements Runnable {
	final WXChatAct chatActivity;

	ChatPollTask(WXChatAct activity) {
		this.chatActivity = activity;
	}

	@Override
	public void run() {
		try {
			while (chatActivity.active) {
				Map<String, String> params = new HashMap<String, String>();
				// The id JSON is rebuilt on each round, so each request carries the activity's
				// state at that moment.
				params.put("pms", chatActivity.buildIdJson().toString());

				HttpConnectionUtil.request("http://server.example/wx/app_msg_list.php",
						params, HttpMethod.POST, new ChatPollResponse(this), new ChatPollLoading(this));
				Thread.sleep(2000L);
			}
		} catch (Exception e) {
			// Any exception, including an interrupted sleep, ends the loop and is reported as 71.
			chatActivity.handler.obtainMessage(71, 0)
					.sendToTarget();
		}
	}
}
