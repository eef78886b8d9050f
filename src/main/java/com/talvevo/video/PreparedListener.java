/*
 * Starts playback once the media is ready. It hands the clip size to the view for aspect-ratio
 * measuring, resumes at savedPosition when that is set, shows the duration, arms the 5 s hide of
 * the controls and starts the one-second progress ticks.
 */
package com.talvevo.video;

import android.media.MediaPlayer;

import java.util.Timer;

final class PreparedListener implements MediaPlayer.OnPreparedListener {
	final VideoPlayMainActivity activity;

	PreparedListener(VideoPlayMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPrepared(MediaPlayer mediaPlayer) {
		activity.videoView.setVideoWidth(mediaPlayer.getVideoWidth());
		activity.videoView.setVideoHeight(mediaPlayer.getVideoHeight());
		activity.videoView.start();
		if (activity.savedPosition != 0) {
			activity.videoView.seekTo(activity.savedPosition);
		}
		activity.uiHandler.removeCallbacks(activity.hideControlsTask);
		activity.uiHandler.postDelayed(activity.hideControlsTask, 5000);
		activity.durationText.setText(VideoPlayMainActivity.formatTime(activity.videoView.getDuration()));
		if (activity.progressTimer != null) {
			activity.progressTimer.cancel(); // a video prepared again gets new ticks in place of the old ones
		}
		// The timer runs ProgressTimerTask at once and then every 1000 ms on the timer's own
		// thread. onDestroy cancels it.
		activity.progressTimer = new Timer();
		activity.progressTimer.schedule(new ProgressTimerTask(this), 0, 1000);
	}
}
