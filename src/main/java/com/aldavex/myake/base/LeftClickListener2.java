package com.aldavex.myake.base;

import android.view.View;

final class LeftClickListener2 implements View.OnClickListener {
  final BaseTabFragAct activity;

  LeftClickListener2(BaseTabFragAct activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    this.activity.onLeftClick();
  }
}
