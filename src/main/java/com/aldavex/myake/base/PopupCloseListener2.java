package com.aldavex.myake.base;

import android.view.View;
import android.widget.PopupWindow;

final class PopupCloseListener2 implements View.OnClickListener {
  final BaseMyFrgAct activity;
  private final PopupWindow popupWindow;

  PopupCloseListener2(BaseMyFrgAct activity, PopupWindow paramPopupWindow) {
    this.activity = activity;
    this.popupWindow = paramPopupWindow;
  }

  @Override
  public final void onClick(View paramView) {
    if (this.popupWindow != null)
      this.popupWindow.dismiss();
  }
}
