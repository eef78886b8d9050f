/*
 * Opens a voice message's local file when its bubble is tapped. It starts whatever Intent
 * OpenfileFunction builds for the message's content path, using the adapter's context2.
 */
package com.aldavex.myake.adapter;

import android.content.Intent;
import android.view.View;

import com.aldavex.myake.entity.ChatMessage;
import com.selrelio.util.OpenfileFunction;

final class FileOpenClickListener
        implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    private final ChatMessage message;

    FileOpenClickListener(ChatMessageAdapter adapter,
                          ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    public final void onClick(View paramView) {
        Intent intent = OpenfileFunction.openFile(this.message.content);
        // When openFile returns null, the tap has no effect.
        if (intent != null) {
            this.adapter.context2.startActivity(intent);
        }
    }
}
