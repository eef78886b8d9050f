/*
 * Opens an incoming voice message's local copy when tapped. It logs the path, asks
 * OpenfileFunction for an Intent and starts it through the adapter's context2.
 */
package com.aldavex.myake.adapter;

import android.content.Intent;
import android.view.View;

import com.selrelio.util.L;
import com.selrelio.util.OpenfileFunction;

final class VoiceClickListener
        implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    private final String voicePath;

    VoiceClickListener(ChatMessageAdapter adapter,
                       String paramString) {
        this.adapter = adapter;
        this.voicePath = paramString;
    }

    public final void onClick(View paramView) {
        L.i("void_url", "item voiPath = " + this.voicePath);
        Intent localIntent = OpenfileFunction.openFile(this.voicePath);
        // A null Intent leaves the tap with no effect, though the path has still been logged.
        if (localIntent != null) {
            this.adapter.context2.startActivity(localIntent);
        }
    }
}
