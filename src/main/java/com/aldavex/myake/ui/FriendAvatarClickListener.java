/*
 * Click listener on the home icon of a friend search row that forwards the row to the adapter's
 * ResultCallback, such as FriendSearchItemClickHandler, as type 0, the row position and the
 * friend's tag_uid.
 */
package com.aldavex.myake.ui;

import android.view.View;

import com.aldavex.myake.entity.MsgFriendEntity;
import com.aldavex.myake.widget.ResultCallback;

/**
 * 
 * item项中按钮点击,回调好友操作
 */
final class FriendAvatarClickListener implements View.OnClickListener {
    final FriendListAdapter adapter;
    private final int position;
    private final MsgFriendEntity entity;

    FriendAvatarClickListener(FriendListAdapter friendlistadapter, int i,
                                        MsgFriendEntity msgfriendentity) {
        super();
        adapter = friendlistadapter;
        position = i;
        entity = msgfriendentity;
    }

    @Override
    public final void onClick(View v1) {
        // With no callback registered the click is ignored; the field is read at click time, so a
        // callback set after binding still receives clicks.
        if (adapter.itemClickListener != null) {
            ResultCallback resultcallback = adapter.itemClickListener;
            int i = position;
            new StringBuilder(String.valueOf(entity.id)).toString();
            resultcallback.onResult(0, i, entity.tag_uid);
        }
    }
}
