/*
 * Opens a tapped incoming chat image in the full-screen pager by wrapping its single URL in a list
 * and letting the adapter start the activity.
 */
package com.aldavex.myake.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import java.util.ArrayList;

final class PatientChatImageClickListener implements OnClickListener {
    final PatientChatAdapter adapter;
    private final String imgName;

    PatientChatImageClickListener(PatientChatAdapter listViewAdapter, String remoteImgName) {
    	adapter = listViewAdapter;
        this.imgName = remoteImgName;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> mUrls = new ArrayList<String>();
        mUrls.add(imgName);
        adapter.openImagePager(0, mUrls);
    }
}
