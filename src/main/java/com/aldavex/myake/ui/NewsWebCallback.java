package com.aldavex.myake.ui;

import android.os.Handler;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.aldavex.myake.widget.WebPageListener;

/**
 * WebPageListener implementation for ZiXunDetailHtml5Act.
 *
 *  - onPageFinished(WebView, String): flip loadCompleted, n() the pull-to-refresh,
 *    post a 100ms delay that hides the progress bar and invokes the JS hook
 *    "javascript:getNewsInfo()"
 *  - onReceivedError(WebView, int errorCode, String desc, String url): on the
 *    listed WebViewClient error codes load "about:blank" and show the page-error
 *    overlay
 */
final class NewsWebCallback implements WebPageListener {
    final ZiXunDetailHtml5Act zixunAct;

    NewsWebCallback(ZiXunDetailHtml5Act zixunAct) {
        this.zixunAct = zixunAct;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Set before the delay, so NewsLoadTimeoutTask sees the load as done and skips its
        // cleanup.
        zixunAct.loadCompleted = true;
        zixunAct.pWebView.onRefreshComplete();
        new Handler().postDelayed(new NewsPageLoadedTask(this), 100);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String desc, String url) {
        // Only the listed WebViewClient error codes show the overlay. Any other code leaves
        // the page as it is.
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
                // A blank page is loaded before the overlay is shown over the failed content.
                zixunAct.mWebView.loadUrl("about:blank");
                zixunAct.showOnPageError((RelativeLayout) zixunAct.view_grp,
                        new NewsRetryClickListener(this),
                        "加载页面出错", "重试", 13);
                break;
        }
    }
}
