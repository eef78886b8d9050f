/*
 * Opens the copy/resend menu for one chat message on a long press.
 */
package com.aldavex.myake.adapter;

import android.view.View;
import android.view.View.OnLongClickListener;

import com.aldavex.myake.entity.HuanZheWenZhenEntity;

final class ChatLongPressListener implements OnLongClickListener {

    private final HuanZheWenZhenEntity entity;
    final PatientChatAdapter adapter;

    ChatLongPressListener(PatientChatAdapter listViewAdapter, HuanZheWenZhenEntity item) {
    	adapter = listViewAdapter;
        entity = item;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.showCopyMenu(entity, new CopyMenuClickListener(this, entity));
        // Returning true consumes the long press, so releasing the finger is not also delivered as
        // a normal click.
        return true;
    }
}
