/*
 * ResultCallback for friend search rows that prepares FriendSearchAct for the per-friend popup. It
 * copies the chosen friend's tag_utype into pageSize, which DeleteFriendRunnable and
 * MoveFriendRunnable read to pick their endpoint. It then hides the soft keyboard if the input
 * layout reports it open, records the row in pageIndex and shows the popup.
 */
package com.aldavex.myake.ui;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

import com.aldavex.myake.entity.MsgFriendEntity;
import com.aldavex.myake.widget.ResultCallback;

/**
 * 好友搜索适配器项点击监听
 */
final class FriendSearchItemClickHandler implements ResultCallback {
    final FriendSearchAct activity;

    FriendSearchItemClickHandler(FriendSearchAct friendsearchact) {
        super();
        activity = friendsearchact;
    }

    @Override
    public final void onResult(int nType, int nPosition, String sUserId) {
        activity.pageSize = activity.friendList
                .get(nPosition).tag_utype;
        // toggleSoftInput flips the keyboard, so it is called only when isOpen says it is showing;
        // calling it while closed would open it.
        if (activity.inputLayout.isOpen == true) {
            ((InputMethodManager) activity
                    .getSystemService(Activity.INPUT_METHOD_SERVICE))
                    .toggleSoftInput(
                            InputMethodManager.SHOW_IMPLICIT,
                            InputMethodManager.HIDE_NOT_ALWAYS);
        }
        activity.pageIndex = nPosition;
        activity.showFriendPop(activity.contentView, sUserId);
    }
}
