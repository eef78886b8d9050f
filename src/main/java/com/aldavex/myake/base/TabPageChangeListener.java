/*
 * When a page is selected, stores its category's count, syncs the pager and updates tab selection
 * through BaseTabFragAct.selectTab; scroll callbacks are ignored.
 */
package com.aldavex.myake.base;

import android.support.v4.view.ViewPager;

import com.aldavex.utils.PrefUtils;

final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
  final BaseTabFragAct activity;

  TabPageChangeListener(BaseTabFragAct activity) {
    this.activity = activity;
  }

  @Override
  public final void onPageScrollStateChanged(int arg0) {
  }

  @Override
  public final void onPageScrolled(int arg0, float arg1, int arg2) {
  }

  @Override
  public final void onPageSelected(int arg0) {
    // Same preference key as tab clicks, so the stored value follows whichever way the tab
    // changed.
    PrefUtils.put(this.activity.baseCtx, "YIYA_tab_cate", "CATEGROY_TAG", this.activity.categories.get(arg0).getCount());
    this.activity.viewPager.setCurrentItem(arg0);
    BaseTabFragAct.selectTab(this.activity, arg0);
  }
}
