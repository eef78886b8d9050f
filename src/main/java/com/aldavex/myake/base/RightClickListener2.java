package com.aldavex.myake.base;

import android.view.View;

final class RightClickListener2 implements View.OnClickListener {
  final BaseTabFragAct activity;

  RightClickListener2(BaseTabFragAct activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    this.activity.onRightClick();
  }
}
