/*
 * Timeout fallback for the search page: if loadCompleted is still false when it runs, it ends the
 * pull refresh and hides the progress bar.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class SearchLoadTimeoutTask implements Runnable {
    final ZiXunHtml5Act searchAct;

    SearchLoadTimeoutTask(ZiXunHtml5Act searchAct) {
        this.searchAct = searchAct;
    }

    @Override
    public void run() {
        if (!searchAct.loadCompleted) {
            searchAct.pWebView.onRefreshComplete();
            searchAct.mProgressBar.setVisibility(View.GONE);
        }
    }
}
