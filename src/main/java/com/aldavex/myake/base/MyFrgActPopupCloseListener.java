/*
 * Close button of a popup shown by BaseMyFrgAct. A click dismisses the popup, and a null popup
 * makes the click do nothing.
 */
package com.aldavex.myake.base;

import android.view.View;
import android.widget.PopupWindow;

final class MyFrgActPopupCloseListener implements View.OnClickListener {
  final BaseMyFrgAct activity;
  private final PopupWindow popupWindow;

  MyFrgActPopupCloseListener(BaseMyFrgAct activity, PopupWindow paramPopupWindow) {
    this.activity = activity;
    this.popupWindow = paramPopupWindow;
  }

  @Override
  public final void onClick(View paramView) {
    if (this.popupWindow != null)
      this.popupWindow.dismiss();
  }
}
