/*
 * Hides the activity's progress indicator for every message, then builds the tabs only when the
 * message code is 0.
 */
package com.aldavex.myake.base;

import android.os.Handler;
import android.os.Message;

final class ProgressHandler extends Handler {
  final BaseTabFragAct activity;

  ProgressHandler(BaseTabFragAct activity) {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg) {
    this.activity.hideProgress();
    if (msg.what == 0)
      this.activity.buildTabs();
  }
}
