/*
 * Attached to the animation that takes the top bar away. When it ends, after whatever the base
 * listener does, the top bar is set GONE so it no longer takes space or touches.
 */
package com.talvevo.video;

import android.view.View;
import android.view.animation.Animation;

final class ControlsAnimationListener extends AnimationListenerBase {

	final VideoPlayMainActivity activity;

	ControlsAnimationListener(VideoPlayMainActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		super.onAnimationEnd(animation);
		activity.controlsTop.setVisibility(View.GONE);
	}
}
