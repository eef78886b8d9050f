/*
 * Opens an incoming image in the pager. The resolved server URL is wrapped in a one-element list
 * for openImagePager, so the pager holds just that single image.
 */
package com.aldavex.myake.adapter;

import android.view.View;

import java.util.ArrayList;

final class RemoteImageClickListener
        implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    private final String imageUrl;

    RemoteImageClickListener(
            ChatMessageAdapter adapter, String urlStr) {
        this.adapter = adapter;
        this.imageUrl = urlStr;
    }

    public final void onClick(View paramView) {
        ArrayList<String> localArrayList = new ArrayList<String>();
        localArrayList.add(this.imageUrl);
        this.adapter.openImagePager(0, localArrayList);
    }
}
