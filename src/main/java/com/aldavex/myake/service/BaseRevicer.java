/*
 * Broadcast receiver that handles two action strings and ignores any other. One marks the friend
 * list for update and starts a background poll. The other plays a notification sound once.
 */
package com.aldavex.myake.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import com.aldavex.myake.R;
import com.aldavex.myake.net.FriendListPollTask;
import com.aldavex.utils.AppHelper;

public class BaseRevicer extends BroadcastReceiver {
	@Override
	public void onReceive(Context c, Intent intent) {
		if (intent.getAction().equals("action_update_ren_mai_friend_list")) {
			/* 执行更新人脉联系人 */
			AppHelper.markFriendListUpdate(c);
			// The poll runs on its own thread because onReceive runs on the main thread. The mark
			// is made first, so it is set before the poll starts.
			Thread th = new Thread(new FriendListPollTask(null, c, false));
			th.start();
		} else if (intent.getAction().equals("com.aldavex.myake.notifidnews")) {
			/* 播放通知提示背景音 */
			MediaPlayer mMediaPlayer = MediaPlayer.create(c, R.raw.notify_sound);
			// Each broadcast creates a new player, and this listener releases that player once its
			// sound finishes.
			mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			mMediaPlayer.start();
		}
	}
}
