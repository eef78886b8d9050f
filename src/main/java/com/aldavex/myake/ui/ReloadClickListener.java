package com.aldavex.myake.ui;

import android.view.View;

/**
 * OnClickListener on the page-error reload button of AnLiDetailWebListener;
 * re-runs the web load via activity.startPage(activity.url).
 */
final class ReloadClickListener implements View.OnClickListener {
    final AnLiDetailWebListener retryOwner;

    ReloadClickListener(AnLiDetailWebListener retryOwner) {
        this.retryOwner = retryOwner;
    }

    @Override
    public void onClick(View v) {
        // activity.url is read at click time, not when the listener was built.
        retryOwner.activity.startPage(retryOwner.activity.url);
    }
}
