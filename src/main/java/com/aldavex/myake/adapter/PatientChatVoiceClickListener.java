/*
 * Plays a chat voice clip when its bubble is tapped. It starts the bubble's frame animation for
 * the clip's length and opens the file through an intent from OpenfileFunction.
 */
package com.aldavex.myake.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.aldavex.utils.AnimatedContainer;
import com.selrelio.util.OpenfileFunction;

final class PatientChatVoiceClickListener implements OnClickListener {
	final PatientChatAdapter adapter;
	private final String recordPath;
	private final ImageView voiceImageView;
	private final boolean isLeft;

	PatientChatVoiceClickListener(PatientChatAdapter adapter, String voicePath,
			ImageView imageView, boolean isSender) {
		this.adapter = adapter;
		recordPath = voicePath;
		voiceImageView = imageView;
		isLeft = isSender;
	}

	@Override
	public void onClick(View v) {
		// The clip is measured at tap time in whole seconds, so a 3.7 s clip gives 3 and the
		// animation runs for 3000 ms. Unreadable or sub-second clips give 0 and only show a
		// message.
		int duration = PatientChatAdapter.getAudioDuration(recordPath);
		if (duration > 0) {
			adapter.startVoiceAnimation(duration * 1000, voiceImageView, isLeft);
			Intent intent = OpenfileFunction.openFile(recordPath);
			if (intent != null) {
				adapter.context3.startActivity(intent);
			}
		} else {
			AnimatedContainer.from(adapter.context3).show("声频文件不完全");
		}
	}
}
