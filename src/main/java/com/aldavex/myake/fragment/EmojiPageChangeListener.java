/*
 * Keeps the chat fragment's facePageIndex equal to the emoji pager's selected page, so grid taps
 * map to the right global face index. Scroll callbacks are ignored.
 */
package com.aldavex.myake.fragment;

import android.support.v4.view.ViewPager;

/** 表情项页面改变事件 */
final class EmojiPageChangeListener implements ViewPager.OnPageChangeListener {
  final ConsultChatFragment owner;

  EmojiPageChangeListener(ConsultChatFragment paramConsultChatFragment)
  {
    this.owner = paramConsultChatFragment;
  }

  public final void onPageScrollStateChanged(int paramInt){
  }

  public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2){
  }

  public final void onPageSelected(int paramInt){
    this.owner.facePageIndex = paramInt;
  }
}
