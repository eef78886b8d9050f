/*
 * Resets the controls when playback reaches the end: the play icon comes back, the time text reads
 * 00:00 and the seek bar returns to 0.
 */
package com.talvevo.video;

import com.aldavex.myake.R;
import android.media.MediaPlayer;

final class CompletionListener implements MediaPlayer.OnCompletionListener {

	final VideoPlayMainActivity activity;

	CompletionListener(VideoPlayMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCompletion(MediaPlayer mediaPlayer) {
		activity.playButton.setImageResource(R.drawable.play_btn_play);
		activity.currentTimeText.setText("00:00");
		activity.seekBar.setProgress(0);
	}
}
