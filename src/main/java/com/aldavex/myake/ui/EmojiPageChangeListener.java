/*
 * Page listener for the emoji pager that records the selected page, so that taps on a cell map to
 * the right face index.
 */
package com.aldavex.myake.ui;

import android.support.v4.view.ViewPager;

final class EmojiPageChangeListener implements ViewPager.OnPageChangeListener {
	final WXChatAct chatActivity;

	EmojiPageChangeListener(WXChatAct activity) {
		super();
		this.chatActivity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		//焦点切换
		chatActivity.facePageIndex = position;
	}

}
