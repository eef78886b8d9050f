/*
 * Handles taps in the long-press menu. Copy puts the message text on the system clipboard, and
 * resend goes to the adapter's listener. Every tap, including cancel or the backdrop, then closes
 * the menu.
 */
package com.aldavex.myake.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.HuanZheWenZhenEntity;

final class CopyMenuClickListener implements OnClickListener {
    final ChatLongPressListener parent;
    private final HuanZheWenZhenEntity entity;

    CopyMenuClickListener(ChatLongPressListener parent, HuanZheWenZhenEntity item) {
    	this.parent = parent;
        entity = item;
    }

	@Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_copy:
            // Skipped for empty content; image and voice messages cannot get here, because
            // showCopyMenu removes their copy button and never gives it the listener.
            if (!"".equals(entity.content)) {
                // copy to clipboard
                ClipboardManager clipboard = (ClipboardManager) parent.adapter.context3
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // "kkk" is only the clip's label; the text that gets pasted is entity.content.
                ClipData clip = ClipData.newPlainText("kkk", entity.content);
                clipboard.setPrimaryClip(clip);
            }
            break;
        case R.id.btn_resend:
            if (parent.adapter.listener != null) {
                parent.adapter.listener.onResend(entity);
            }
            break;
        }
        if (parent.adapter.copyDialog != null) {
        	parent.adapter.copyDialog.dismiss();
        }
    }
}
