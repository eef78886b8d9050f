/*
 * Right area of BaseTabFragAct's title bar. It forwards every click to the activity's overridable
 * onRightClick.
 */
package com.aldavex.myake.base;

import android.view.View;

final class TabFragActRightClickListener implements View.OnClickListener {
  final BaseTabFragAct activity;

  TabFragActRightClickListener(BaseTabFragAct activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    this.activity.onRightClick();
  }
}
