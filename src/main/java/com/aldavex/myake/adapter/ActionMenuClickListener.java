/*
 * Handles taps inside the resend/delete menu for one message. Resend or delete is forwarded to the
 * adapter's ChatActionListener with that message's entity, and then the menu is closed.
 */
package com.aldavex.myake.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.HuanZheWenZhenEntity;

final class ActionMenuClickListener implements OnClickListener {

    final ActionMenuOpenListener parent;
    private final HuanZheWenZhenEntity item;

    ActionMenuClickListener(ActionMenuOpenListener parent, HuanZheWenZhenEntity item) {
    	this.parent = parent;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Any other id, such as the menu's root view, matches no case and only falls through to
        // the dismissal below.
        switch (v.getId()) {
        case R.id.btn_resend:
            if (parent.adapter.listener != null) {
            	parent.adapter.listener.onResend(item);
            }
            break;
        case R.id.btn_delete:
            if (parent.adapter.listener != null) {
            	parent.adapter.listener.onDelete(item);
            }
            break;
        }
        if (parent.adapter.actionDialog != null) {
        	parent.adapter.actionDialog.dismiss();
        }
    }
}
