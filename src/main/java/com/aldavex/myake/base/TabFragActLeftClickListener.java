/*
 * Left area of BaseTabFragAct's title bar. It forwards every click to the activity's overridable
 * onLeftClick.
 */
package com.aldavex.myake.base;

import android.view.View;

final class TabFragActLeftClickListener implements View.OnClickListener {
  final BaseTabFragAct activity;

  TabFragActLeftClickListener(BaseTabFragAct activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    this.activity.onLeftClick();
  }
}
