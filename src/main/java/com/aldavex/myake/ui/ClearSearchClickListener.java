/*
 * Empties the friend search box when clicked by setting searchEdit's text to an empty string.
 */
package com.aldavex.myake.ui;

import android.view.View;

/**
 * 清空搜索框点击事件
 */
final class ClearSearchClickListener implements View.OnClickListener {
    final FriendSearchAct activity;

    ClearSearchClickListener(FriendSearchAct friendsearchact) {
        super();
        activity = friendsearchact;
    }

    @Override
    public final void onClick(View v1) {
        activity.searchEdit.setText("");
    }
}
