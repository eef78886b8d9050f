package com.aldavex.myake.ui;

import android.support.v4.view.ViewPager;

/**
 * OnPageChangeListener on the emoji viewpager. Scroll callbacks are no-ops;
 * the selected page is remembered in the enclosing act so emoji-grid clicks
 * resolve the global face index.
 */
final class PageSelectListener implements ViewPager.OnPageChangeListener {
    final YakeHelpChatAct chatAct;

    PageSelectListener(YakeHelpChatAct chatAct) {
        this.chatAct = chatAct;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // EmojiGridClickListener multiplies this by pageSize for the global emoji index, so it
        // must follow the visible page.
        chatAct.facePageIndex = position;
    }
}
