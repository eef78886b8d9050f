/*
 * On click, asks the activity reached through its AboutWebViewClient host to run loadPage.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class DialogOkClickListener implements View.OnClickListener {
    final AboutWebViewClient host;

    DialogOkClickListener(AboutWebViewClient aboutwebviewclient) {
        super();
        host = aboutwebviewclient;
    }

    @Override
    public final void onClick(View v1) {
        host.activity.loadPage();
    }
}
