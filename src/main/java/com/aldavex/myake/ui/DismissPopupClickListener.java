/*
 * Closes the group/delete action popup on the friend search screen when clicked; like the cancel
 * listener, it dismisses only a non-null popup.
 */
package com.aldavex.myake.ui;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 好友搜索关闭项分组,删除栏
 */
final class DismissPopupClickListener implements View.OnClickListener {
    final FriendSearchAct activity;
    private final PopupWindow popupWindow;

    DismissPopupClickListener(FriendSearchAct friendsearchact,
                                               PopupWindow popupwindow1) {
        super();
        activity = friendsearchact;
        popupWindow = popupwindow1;
    }

    @Override
    public final void onClick(View v1) {
        // Nothing else on the activity is touched, though it is kept as a field.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
