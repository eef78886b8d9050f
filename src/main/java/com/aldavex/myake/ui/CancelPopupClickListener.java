/*
 * Cancel button listener for a popup on the friend search screen; a click only dismisses the popup
 * it was built with.
 */
package com.aldavex.myake.ui;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 
 * 取消按钮点击事件
 */
final class CancelPopupClickListener implements View.OnClickListener {
    final FriendSearchAct activity;
    private final PopupWindow popupWindow;

    CancelPopupClickListener(FriendSearchAct friendsearchact,
                                              PopupWindow popupwindow1) {
        super();
        activity = friendsearchact;
        popupWindow = popupwindow1;
    }

    @Override
    public final void onClick(View v1) {
        // The popup may be null, in which case the click does nothing.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
