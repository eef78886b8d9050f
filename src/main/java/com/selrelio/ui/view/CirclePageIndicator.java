package com.selrelio.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Dots under the face pager: the ViewPagerIndicator library's circle indicator.
 */
public class CirclePageIndicator extends com.viewpagerindicator.CirclePageIndicator {

	public CirclePageIndicator(Context context) {
		super(context);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
