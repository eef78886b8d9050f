/*
 * Handles the delete-friend choice in a search result's popup: it stores the friend's id in the
 * activity, shows a delete confirmation with code 41, and closes the popup.
 */
package com.aldavex.myake.ui;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 好友搜索项删除好友点击事件
 */
final class DeleteFriendClickListener implements View.OnClickListener {
    final FriendSearchAct activity;
    private final String friendUid;
    private final PopupWindow popupWindow;

    DeleteFriendClickListener(FriendSearchAct friendsearchact,
                                           String s1, PopupWindow popupwindow1) {
        super();
        activity = friendsearchact;
        friendUid = s1;
        popupWindow = popupwindow1;
    }

    @Override
    public final void onClick(View v1) {
        // The friend id is parked in keyword before the dialog opens; the dialog itself receives
        // only code 41.
        activity.keyword = friendUid;
        activity.confimDialog(activity.baseCtx, "删除", "取消", "提示",
                "是否删除该好友", 41);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
