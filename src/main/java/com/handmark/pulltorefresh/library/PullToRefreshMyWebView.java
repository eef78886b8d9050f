/*
 * Puts a MyWebView inside the pull-to-refresh base with a vertical pull. The base asks
 * isReadyForPullStart and isReadyForPullEnd whether a drag at either end becomes a pull, and the
 * web view's own state is saved in the same bundle.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

/**
 * Pull-to-refresh over the app's MyWebView (the home page), as PullToRefreshWebView is over a
 * plain WebView: pulling down at the top of the page calls the refresh listener.
 */
public class PullToRefreshMyWebView extends PullToRefreshBase<MyWebView> {

	public PullToRefreshMyWebView(Context context) {
		super(context);
	}

	public PullToRefreshMyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final Orientation getPullToRefreshScrollDirection() {
		return Orientation.VERTICAL;
	}

	@Override
	protected MyWebView createRefreshableView(Context context, AttributeSet attrs) {
		MyWebView webView = new MyWebView(context, attrs);
		webView.setId(R.id.webview);
		return webView;
	}

	@Override
	protected boolean isReadyForPullStart() {
		return mRefreshableView.getScrollY() == 0;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		// Content height is in page units, so it is multiplied by the zoom: 1000 at scale 1.5 is
		// 1500 px, and with an 800 px view the end is reached at scrollY 700.
		float contentHeight = (float) Math.floor(mRefreshableView.getContentHeight() * mRefreshableView.getScale());
		return mRefreshableView.getScrollY() >= (contentHeight - mRefreshableView.getHeight());
	}

	@Override
	protected void onPtrRestoreInstanceState(Bundle savedInstanceState) {
		super.onPtrRestoreInstanceState(savedInstanceState);
		mRefreshableView.restoreState(savedInstanceState);
	}

	@Override
	protected void onPtrSaveInstanceState(Bundle saveState) {
		super.onPtrSaveInstanceState(saveState);
		mRefreshableView.saveState(saveState);
	}
}
