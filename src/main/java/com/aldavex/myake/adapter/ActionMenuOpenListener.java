/*
 * Opens the resend/delete menu for one message when its warning icon is tapped; it passes itself
 * as parent so the menu's click handler can reach the adapter's listener and dialog.
 */
package com.aldavex.myake.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.aldavex.myake.entity.HuanZheWenZhenEntity;

final class ActionMenuOpenListener implements OnClickListener {
    final PatientChatAdapter adapter;
    private final HuanZheWenZhenEntity entity;

    ActionMenuOpenListener(PatientChatAdapter listViewAdapter, HuanZheWenZhenEntity item) {
    	adapter = listViewAdapter;
        entity = item;
    }

    @Override
    public void onClick(View v) {
        adapter.showActionMenu(entity, new ActionMenuClickListener(this, entity));
    }
}
