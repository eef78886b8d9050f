/*
 * Page change listener that shows a short toast with the selected page index, such as "2" for the
 * third page, and ignores scroll events.
 */
package com.aldavex.myake.base;

import android.support.v4.view.ViewPager;
import android.widget.Toast;

final class ToastPageChangeListener implements ViewPager.OnPageChangeListener {
  final BaseTabIndicatorAct activity;

  ToastPageChangeListener(BaseTabIndicatorAct activity) {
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
    Toast.makeText(this.activity.getApplicationContext(), String.valueOf(arg0), Toast.LENGTH_SHORT).show();
  }
}
