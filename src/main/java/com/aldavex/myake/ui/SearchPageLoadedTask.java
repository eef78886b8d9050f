/*
 * Posted by SearchWebCallback.onPageFinished; unlike the news page task it calls no page script
 * and does not touch the WebView.
 */
package com.aldavex.myake.ui;

import android.view.View;

/**
 * Runs 100 ms after load and only hides progress.
 */
final class SearchPageLoadedTask implements Runnable {
    final SearchWebCallback searchCallback;

    SearchPageLoadedTask(SearchWebCallback searchCallback) {
        this.searchCallback = searchCallback;
    }

    @Override
    public void run() {
        searchCallback.searchAct.mProgressBar.setVisibility(View.GONE);
    }
}
