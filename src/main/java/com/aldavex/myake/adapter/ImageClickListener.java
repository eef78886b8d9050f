/*
 * Opens a sent image in the pager. The local path captured at bind time is wrapped in a
 * one-element list and passed to the adapter's openImagePager, which starts at index 0.
 */
package com.aldavex.myake.adapter;

import android.view.View;

import java.util.ArrayList;

final class ImageClickListener
        implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    private final String imagePath;

    ImageClickListener(ChatMessageAdapter adapter, String paramString) {
        this.adapter = adapter;
        this.imagePath = paramString;
    }

    public final void onClick(View paramView) {
        ArrayList<String> localArrayList = new ArrayList<String>();
        localArrayList.add(this.imagePath);
        this.adapter.openImagePager(0, localArrayList);
    }
}
