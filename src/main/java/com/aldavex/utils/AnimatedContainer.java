package com.aldavex.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 页面内的提示条: show() puts a message over the top of the activity, fades it in, and after two
 * seconds fades it out and removes it. The layout keeps one empty first child, so when only that
 * is left all messages are gone and the layout leaves the window.
 */
public final class AnimatedContainer {
	private static final int SHOW_MILLIS = 2000;
	private static final int FADE_MILLIS = 300;
	private final Activity activity;
	final LinearLayout layout;

	private AnimatedContainer(Activity activity) {
		this.activity = activity;
		layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(new View(activity), new LinearLayout.LayoutParams(0, 0));
	}

	public static AnimatedContainer from(Context context) {
		return new AnimatedContainer((Activity) context);
	}

	public void show(String msg) {
		if (layout.getParent() == null) {
			activity.addContentView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
		}
		TextView tv = new TextView(activity);
		tv.setText(msg);
		tv.setTextColor(Color.WHITE);
		tv.setBackgroundColor(0xcc333333);
		tv.setGravity(Gravity.CENTER);
		tv.setPadding(20, 20, 20, 20);
		layout.addView(tv);
		layout.post(new ViewAnimationRunnable(this, tv, fade(0f, 1f)));
		layout.postDelayed(new ViewAnimationRunnable(this, tv, fade(1f, 0f)), SHOW_MILLIS);
		layout.postDelayed(new ViewRemovalRunnable(this, tv), SHOW_MILLIS + FADE_MILLIS);
	}

	private static Animation fade(float from, float to) {
		Animation a = new AlphaAnimation(from, to);
		a.setDuration(FADE_MILLIS);
		a.setFillAfter(true);
		return a;
	}

	void applyAnimation(View view, Animation animation) {
		view.startAnimation(animation);
	}

	/** 所有提示都已移除 */
	void onViewsRemoved() {
		((ViewGroup) layout.getParent()).removeView(layout);
	}
}
