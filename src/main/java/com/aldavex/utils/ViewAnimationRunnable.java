/*
 * Holds a container, a view and an animation so that applying the animation through the container
 * can be run later as a Runnable.
 */
package com.aldavex.utils;

import android.view.View;
import android.view.animation.Animation;

/** 在容器上对视图执行动画 */
final class ViewAnimationRunnable implements Runnable {
	final AnimatedContainer container;
	private final View view;
	private final Animation animation;

	ViewAnimationRunnable(AnimatedContainer container, View view, Animation animation) {
		this.container = container;
		this.view = view;
		this.animation = animation;
	}

	@Override
	public final void run() {
		container.applyAnimation(view, animation);
	}
}
