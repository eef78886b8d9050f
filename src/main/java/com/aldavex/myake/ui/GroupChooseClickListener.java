/*
 * Handles the group-choice item of a friend's popup: opens the group picker anchored on the
 * activity's content view with a GroupChooseCallback bound to this friend's uid, then closes the
 * current popup.
 */
package com.aldavex.myake.ui;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 好友搜索处理分组选择点击事件
 */
final class GroupChooseClickListener implements View.OnClickListener {
    final FriendSearchAct activity;
    private final PopupWindow popupWindow;
    private final String uid;

    GroupChooseClickListener(FriendSearchAct friendsearchact, PopupWindow popupwindow1, String s1) {
        super();
        activity = friendsearchact;
        popupWindow = popupwindow1;
        uid = s1;
    }

    @Override
    public final void onClick(View v1) {
        activity.showItemGroupChoosePop(activity.contentView,
                new GroupChooseCallback(this, uid));
        // The picker is shown before the old popup is dismissed, and a null popup is skipped.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
