/*
 * Tracks the search page's web load. On finish it sets loadCompleted, which turns
 * SearchLoadTimeoutTask into a no-op, ends the pull refresh and posts SearchPageLoadedTask after
 * 100 ms. On a listed error it blanks the WebView and shows an overlay whose retry reloads the
 * current url.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

import com.aldavex.myake.widget.WebPageListener;

/**
 * WebPageListener for ZiXunHtml5Act.
 */
final class SearchWebCallback implements WebPageListener {
    final ZiXunHtml5Act searchAct;

    SearchWebCallback(ZiXunHtml5Act searchAct) {
        this.searchAct = searchAct;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        searchAct.loadCompleted = true;
        searchAct.pWebView.onRefreshComplete();
        // new Handler() binds to the calling thread's looper, so this callback must run on a
        // thread that has one.
        new Handler().postDelayed(new SearchPageLoadedTask(this), 100);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String desc, String url) {
        // Progress is hidden for every error code, including the ones the switch ignores.
        searchAct.mProgressBar.setVisibility(View.GONE);
        // Same code list as the news page. Unlisted codes show no overlay.
        switch (errorCode) {
            case -15:
            case -14:
            case -13:
            case -12:
            case -11:
            case -10:
            case -9:
            case -8:
            case -7:
            case -6:
            case -5:
            case -4:
            case -3:
            case -2:
            case -1:
                searchAct.mWebView.loadUrl("about:blank");
                searchAct.showOnPageError(searchAct.view_grp,
                        new SearchRetryClickListener(this),
                        "加载搜索页面出错", "重试", 13);
                break;
        }
    }
}
