package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * The home page's WebView (refreshable view of PullToRefreshMyWebView). A touch that starts on the
 * page's banner (its top bannerHeight pixels, which the page reports through MainFragment.setBanHei)
 * stays with the page, so the banner can be swiped without the parents taking the gesture.
 */
public class MyWebView extends WebView {

	// banner height in pixels, shared by the web views
	public static int bannerHeight = 0;

	public MyWebView(Context context) {
		super(context);
	}

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(event.getY() + getScrollY() < bannerHeight);
		}
		return super.onTouchEvent(event);
	}
}
