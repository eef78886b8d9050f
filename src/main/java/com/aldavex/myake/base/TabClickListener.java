/*
 * Makes the clicked child of the tab strip the only selected tab, moves the pager there and stores
 * its category's count.
 */
package com.aldavex.myake.base;

import android.view.View;

import com.aldavex.utils.PrefUtils;

final class TabClickListener implements View.OnClickListener {
  final BaseTabFragAct activity;

  TabClickListener(BaseTabFragAct activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    for (int i = 0; i < activity.tabStrip.getChildCount(); i++) {
      View child = this.activity.tabStrip.getChildAt(i);
      // Matching is by identity, so v must be a direct child of the strip; otherwise every tab is
      // deselected and nothing else changes.
      if (child != v) {
        child.setSelected(false);
      } else {
        child.setSelected(true);
        activity.viewPager.setCurrentItem(i);
        PrefUtils.put(activity.baseCtx, "YIYA_tab_cate", "CATEGROY_TAG", activity.categories.get(i).getCount());
      }
    }
  }
}
