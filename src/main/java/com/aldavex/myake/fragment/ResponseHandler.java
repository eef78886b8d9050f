package com.aldavex.myake.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.aldavex.myake.config.AppFlags;
import com.aldavex.myake.entity.MsgBean;
import com.aldavex.myake.entity.YuyueBean;
import com.aldavex.utils.NullSafeStrings;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ResponseHandler extends Handler {
	
	final MsgListFragment fragment;

	ResponseHandler(MsgListFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		// 无论请求是成功还是失败，都要停止刷新，否则用户永远也不能再刷新了
		fragment.pullListView.onRefreshComplete();
		switch (msg.what) {
		case 11: {
			ArrayList<MsgBean> newMsgs = new ArrayList<MsgBean>();
			JSONObject jsonObject = (JSONObject) msg.obj;
			if (jsonObject == null)
				return;
			JSONObject jsonMsg = jsonObject.optJSONObject("obj");
			AppFlags.unreadCount = 0;
			if (jsonMsg != null) {
				// 处理下服务器最近一次接收并未读消息
				fragment.unreadCount = jsonMsg.optInt("unread_count");
				AppFlags.unreadCount += fragment.unreadCount;
				fragment.unreadCount = fragment.unreadCount <= 99 ? fragment.unreadCount : 99;
				// 最后一条消息展示规则： 文字消息===文字内容； 图片消息===[图片]； 语音消息===[语音]
				int lastMsgType = jsonMsg.optInt("msg_type");
				String lastMsgText = jsonMsg.optString("last_msg");
				String lastTime = jsonMsg.optString("last_time_str");
				lastMsgText = NullSafeStrings.nullToEmpty(lastMsgText);
				lastTime = NullSafeStrings.nullToEmpty(lastTime);

				if (lastMsgType == 2)
					lastMsgText = "[图片]";
				else if (lastMsgType == 3)
					lastMsgText = "[语音]";
				fragment.lastMsgText.setText(lastMsgText);
				fragment.lastTimeText.setText(lastTime);
			}
			fragment.updateUnreadCount();
			JSONArray jsonWenZhenMsgs = jsonObject.optJSONArray("array");
			if (jsonWenZhenMsgs == null || jsonWenZhenMsgs.length() <= 0)
				return;
			for (int i = 0; i < jsonWenZhenMsgs.length(); i++) {
				try {
					MsgBean msgBean = new MsgBean(jsonWenZhenMsgs.getJSONObject(i));
					newMsgs.add(msgBean);
					AppFlags.unreadCount += msgBean.unReadMsg;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// 未读小红点显示逻辑: 全部已读(不要显示) 有未读消息
			if (AppFlags.unreadCount <= 0) {
				fragment.unreadDot.setVisibility(View.GONE);
			} else {
				fragment.unreadDot.setVisibility(View.VISIBLE);
			}
			// 数据处理
			if (fragment.consultAdapter.msgs == null)
				fragment.consultAdapter.msgs = new ArrayList<MsgBean>();
			fragment.mergeMsgs(newMsgs);
			fragment.consultAdapter.notifyDataSetChanged();
			break;
		}
		case 111: { // 预约
			JSONObject jsonObject = (JSONObject) msg.obj;
			if (jsonObject == null)
				return;

			JSONArray jsonWenZhenMsgs = jsonObject.optJSONArray("array");
			if (jsonWenZhenMsgs != null) {
				if (fragment.yuyueAdapter.yuyues == null) {
					fragment.yuyueAdapter.yuyues = new ArrayList<YuyueBean>();
				} else {
					fragment.yuyueAdapter.yuyues.clear();
				}
				for (int i = 0; i < jsonWenZhenMsgs.length(); i++) {
					try {
						YuyueBean yuyueMsg = new YuyueBean(jsonWenZhenMsgs.getJSONObject(i));
						fragment.yuyueAdapter.yuyues.add(yuyueMsg);

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				fragment.updateYuyueEmpty();
				fragment.yuyueAdapter.notifyDataSetChanged(); // 重新刷新相同数据
			}
			break;
		}
		default:
			break;
		}
	}

}
