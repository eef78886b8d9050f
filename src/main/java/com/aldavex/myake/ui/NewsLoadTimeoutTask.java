package com.aldavex.myake.ui;

import android.view.View;

/**
 * Timeout fallback for ZiXunDetailHtml5Act: if the page has not finished
 * loading, stop the pull-to-refresh and hide the progress bar.
 */
final class NewsLoadTimeoutTask implements Runnable {
    final ZiXunDetailHtml5Act zixunAct;

    NewsLoadTimeoutTask(ZiXunDetailHtml5Act zixunAct) {
        this.zixunAct = zixunAct;
    }

    @Override
    public void run() {
        // No-op once onPageFinished has set loadCompleted. Otherwise it ends the refresh and hides
        // progress.
        if (!zixunAct.loadCompleted) {
            zixunAct.pWebView.onRefreshComplete();
            zixunAct.mProgressBar.setVisibility(View.GONE);
        }
    }
}
