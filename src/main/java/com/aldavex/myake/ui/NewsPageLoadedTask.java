package com.aldavex.myake.ui;

import android.view.View;

/**
 * Task fired 100ms after onPageFinished: hides the progress bar and calls the
 * page's getNewsInfo() script.
 */
final class NewsPageLoadedTask implements Runnable {
    final NewsWebCallback newsCallback;

    NewsPageLoadedTask(NewsWebCallback newsCallback) {
        this.newsCallback = newsCallback;
    }

    @Override
    public void run() {
        newsCallback.zixunAct.mProgressBar.setVisibility(View.GONE);
        // The check covers mWebView being null by the time this delayed task runs.
        if (newsCallback.zixunAct.mWebView != null) {
            newsCallback.zixunAct.mWebView.loadUrl("javascript:getNewsInfo()");
        }
    }
}
