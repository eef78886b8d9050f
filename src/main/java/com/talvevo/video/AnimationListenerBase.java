package com.talvevo.video;

import android.view.animation.Animation;

/**
 * Animation listener of the player's control bars; subclasses act when the animation ends.
 */
abstract class AnimationListenerBase implements Animation.AnimationListener {
	final VideoPlayMainActivity player;

	AnimationListenerBase(VideoPlayMainActivity player) {
		this.player = player;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}
}
