/*
 * Turns seek bar moves into video seeks, and keeps the controls open while the bar is being
 * dragged.
 */
package com.talvevo.video;

import android.widget.SeekBar;

final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
	final VideoPlayMainActivity activity;

	ProgressSeekListener(VideoPlayMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only moves made by the user seek, so the progress that PlaybackHandler sets each tick
		// does not seek back. The progress is a percentage: 25 on a 120000 ms clip seeks to 30000
		// ms.
		if (fromUser) {
			int duration = activity.videoView.getDuration();
			int seekTo = progress * duration / 100;
			activity.videoView.seekTo(seekTo);

		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
		// Removing the hide task keeps the bars from disappearing mid-drag. Lifting the finger
		// rearms it for 5000 ms.
		activity.uiHandler.removeCallbacks(activity.hideControlsTask);
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		activity.uiHandler.postDelayed(activity.hideControlsTask, 5000);
	}
}
