package com.talvevo.video;

import android.view.View;
import android.view.animation.Animation;

/**
 * Sets the bottom bar to GONE when its hiding animation ends, as ControlsAnimationListener does
 * for the top bar.
 */
final class BottomControlsAnimationListener extends AnimationListenerBase {

	BottomControlsAnimationListener(VideoPlayMainActivity activity) {
		super(activity);
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		super.onAnimationEnd(animation);
		player.controlsBottom.setVisibility(View.GONE);
	}
}
