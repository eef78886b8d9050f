/*
 * Runs the video screen's UI updates on the thread that created it, which is the activity's main
 * thread. Message 1 is sent each second by ProgressTimerTask and refreshes the time text and the
 * seek bar from the video position. Message 2 toggles the control bars the same way
 * ControlsHideTask does.
 */
package com.talvevo.video;

import com.aldavex.myake.R;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

final class PlaybackHandler extends Handler {
	final VideoPlayMainActivity activity;

	PlaybackHandler(VideoPlayMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			// A position of 0 means nothing has played yet, so the display is reset. Otherwise the
			// progress is a percentage: 30000 of 120000 ms gives 25.
			if (activity.videoView.getCurrentPosition() > 0) {
				activity.currentTimeText.setText(VideoPlayMainActivity.formatTime(activity.videoView.getCurrentPosition()));
				int progress = activity.videoView.getCurrentPosition() * 100 / activity.videoView.getDuration();
				activity.seekBar.setProgress(progress);

				// Within the last 100 ms the display is reset to 00:00 and 0, matching what
				// CompletionListener shows once the clip has ended.
				if (activity.videoView.getCurrentPosition() > activity.videoView.getDuration() - 100) {
					activity.currentTimeText.setText("00:00");
					activity.seekBar.setProgress(0);
				}
				// The secondary bar shows the share that is buffered, which the view reports in
				// percent, the same scale as the progress.
				activity.seekBar.setSecondaryProgress(activity.videoView.getBufferPercentage());
			} else {
				activity.currentTimeText.setText("00:00");
				activity.seekBar.setProgress(0);
			}
			break;
		case 2:
			if (activity.controlsTop.getVisibility() == View.VISIBLE) {
				// Unlike ControlsHideTask, this branch also removes the pending hide task, because
				// the bars are being hidden right now.
				activity.uiHandler.removeCallbacks(activity.hideControlsTask);
				activity.controlsTop.clearAnimation();
				Animation anim = AnimationUtils.loadAnimation(activity,R.anim.videoview_show_top);
				anim.setAnimationListener(new ControlsAnimationListener(activity));
				activity.controlsTop.startAnimation(anim);
				activity.controlsBottom.clearAnimation();
				anim = AnimationUtils.loadAnimation(activity,R.anim.videoview_show_bottom);
				anim.setAnimationListener(new BottomControlsAnimationListener(activity));
				activity.controlsBottom.startAnimation(anim);
			} else {
				activity.controlsTop.setVisibility(View.VISIBLE);
				activity.controlsTop.clearAnimation();
				Animation anim = AnimationUtils.loadAnimation(activity,R.anim.videoview_hide_top);
				activity.controlsTop.startAnimation(anim);
				activity.controlsBottom.setVisibility(View.VISIBLE);
				activity.controlsBottom.clearAnimation();
				anim = AnimationUtils.loadAnimation(activity,R.anim.videoview_hide_bottom);
				activity.controlsBottom.startAnimation(anim);
				activity.uiHandler.removeCallbacks(activity.hideControlsTask);
				activity.uiHandler.postDelayed(activity.hideControlsTask, 5000);
			}
			break;
		}
	}
}
