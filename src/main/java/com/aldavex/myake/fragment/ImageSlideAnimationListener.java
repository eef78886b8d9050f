/*
 * Finishes a horizontal slide of MainFragment's imgAuth badge when its animation ends, moving the
 * view to where the animation left it and then pinning it to the left or right side of its
 * RelativeLayout parent.
 */
package com.aldavex.myake.fragment;

import android.view.animation.Animation;
import android.widget.RelativeLayout;

final class ImageSlideAnimationListener implements Animation.AnimationListener {
	final MainFragment fragment;
	private final float startX;
	private final float endX;

	ImageSlideAnimationListener(MainFragment fragment,float startX,float endX) {
		this.fragment=fragment;
		this.startX=startX;
		this.endX=endX;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {

		// A view animation only moves the drawing, so the real layout position is shifted here by
		// startX - endX once the animation is cleared.
		int left = fragment.imgAuth.getLeft() +(int)(startX - endX);
		int top = fragment.imgAuth.getTop();
		int with = fragment.imgAuth.getWidth();
		int height = fragment.imgAuth.getHeight();
		fragment.imgAuth.clearAnimation();
		fragment.imgAuth.layout(left, top, left + with, top + height);//重置位置

		// The size is 51 by 37 times the fragment's scale; a positive startX pins the badge right,
		// otherwise left, and its current top becomes topMargin.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int)(51*fragment.scale), (int)(37*fragment.scale));
		if (startX>0) {
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
		} else {
			lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
		}
		lp.topMargin = fragment.imgAuth.getTop();//重置位置
		fragment.imgAuth.setLayoutParams(lp);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {

	}

}
