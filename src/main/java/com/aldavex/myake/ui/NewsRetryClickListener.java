package com.aldavex.myake.ui;

import android.view.View;

/**
 * OnClickListener on the page error overlay in ZiXunDetailHtml5Act; re-runs
 * startPage().
 */
final class NewsRetryClickListener implements View.OnClickListener {
    final NewsWebCallback newsCallback;

    NewsRetryClickListener(NewsWebCallback newsCallback) {
        this.newsCallback = newsCallback;
    }

    @Override
    public void onClick(View v) {
        // Unlike the search retry, startPage is called with no url argument.
        newsCallback.zixunAct.startPage();
    }
}
