package com.aldavex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root layout that tells whether the soft keyboard is open: with adjustResize the layout gets
 * shorter when it opens and taller again when it closes.
 */
public class InputMethodLinearLayout extends LinearLayout {
	/** 软键盘是否弹出 */
	public boolean isOpen = false;

	public InputMethodLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (oldh > 0 && oldw == w) {
			isOpen = h < oldh;
		}
	}
}
