package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.ChatMessage;
import com.aldavex.utils.AppHelper;
import com.selrelio.activity.ChatActivity;
import com.selrelio.util.L;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class ChatHistoryHandler extends Handler {
	final WXChatAct chatActivity;

	ChatHistoryHandler(WXChatAct activity) {
		super();
		this.chatActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 70:
			JSONObject data = null;
			try {
				data = (JSONObject) msg.obj;
			} catch (Exception e) {
			}
			if (data != null) {
				JSONArray array = data.optJSONArray("array");
				if (array != null) {
					int tLen = array.length();
					if (tLen > 0) {
						List<ChatMessage> messageList = new ArrayList<ChatMessage>();
						try {
							//在轮循中更新未读数据
							AppHelper.setConsultUnreadNum(chatActivity.baseCtx, AppHelper.getConsultUnreadNum(chatActivity.baseCtx)-tLen);
							for (int i = 0; i < tLen; i++) {
								JSONObject item = array.optJSONObject(i);
								ChatMessage chatMsg = ChatMessage.fromJson(item.toString());

								MyGloble.messageDao.insertForMember(chatMsg.toContentValues(), chatActivity.targetUid);

								messageList.add(chatMsg);

								if (chatMsg.voiceUrl != null
										&& !"".equals(chatMsg.voiceUrl)) {
									String filePath = ChatActivity.RECORD_ROOT_PATH
											+ "/"
											+ chatMsg.voiceUrl
													.substring(chatMsg.voiceUrl
															.lastIndexOf("/"));
									File tmpFile = new File(filePath);
									// 音频未下载到本地
									if (!tmpFile.exists()) {
										String recordFullUrl = MyGloble
												.getImageUrl(
														chatActivity.context,
														chatMsg.voiceUrl);
										AppHelper.downloadRecordAsync(
												recordFullUrl, 3);
									}
								}
							}
						} catch (StringIndexOutOfBoundsException e) {
							L.e("BASE_ACTIVITY_LocationListener", "收表情的问题");
						}
						chatActivity.chatAdapter.addAll(messageList);
						chatActivity.messageList.setSelection(chatActivity.chatAdapter.getCount() - 1);
					}
				}
			}
			break;
		default:
			break;
		}
	}
}
