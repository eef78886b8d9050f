/*
 * Toggles the activity's top and bottom control bars with animations. It runs as hideControlsTask,
 * posted on uiHandler 5000 ms after the bars are shown, so when it fires the bars are usually
 * visible and get hidden.
 */
package com.talvevo.video;

import com.aldavex.myake.R;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

final class ControlsHideTask implements Runnable {
	final VideoPlayMainActivity	activity;

	ControlsHideTask(VideoPlayMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// When the top bar is visible, both bars are animated away and their listeners hide them
		// once the animations end. Otherwise both bars are made visible before they animate in,
		// and the task reposts itself so they go away again after 5000 ms. clearAnimation stops
		// any animation still running on a bar before the new one starts.
		if (activity.controlsTop.getVisibility() == View.VISIBLE) {
			activity.controlsTop.clearAnimation();
			Animation anim = AnimationUtils.loadAnimation(activity, R.anim.videoview_show_top);
			anim.setAnimationListener(new ControlsAnimationListener(activity));
			activity.controlsTop.startAnimation(anim);
			activity.controlsBottom.clearAnimation();
			anim = AnimationUtils.loadAnimation(activity, R.anim.videoview_show_bottom);
			anim.setAnimationListener(new BottomControlsAnimationListener(activity));
			activity.controlsBottom.startAnimation(anim);
		} else {
			activity.controlsTop.setVisibility(View.VISIBLE);
			activity.controlsTop.clearAnimation();
			Animation anim = AnimationUtils.loadAnimation(activity, R.anim.videoview_hide_top);
			activity.controlsTop.startAnimation(anim);
			activity.controlsBottom.setVisibility(View.VISIBLE);
			activity.controlsBottom.clearAnimation();
			anim = AnimationUtils.loadAnimation(activity, R.anim.videoview_hide_bottom);
			activity.controlsBottom.startAnimation(anim);
			activity.uiHandler.removeCallbacks(activity.hideControlsTask);
			activity.uiHandler.postDelayed(activity.hideControlsTask, 5000);
		}
	}
}
