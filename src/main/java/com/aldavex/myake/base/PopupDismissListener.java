/*
 * Click listener that dismisses the popup window given at construction.
 */
package com.aldavex.myake.base;

import android.view.View;
import android.widget.PopupWindow;

final class PopupDismissListener implements View.OnClickListener {
  final BaseMyFrgAct activity;
  private final PopupWindow popupWindow;

  PopupDismissListener(BaseMyFrgAct activity, PopupWindow popupWind) {
    this.activity = activity;
    this.popupWindow = popupWind;
  }

  @Override
  public final void onClick(View view) {
    // A null popup makes the click do nothing instead of throwing.
    if (popupWindow != null)
      popupWindow.dismiss();
  }
}
