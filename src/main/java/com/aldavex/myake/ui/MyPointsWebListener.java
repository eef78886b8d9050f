/*
 * Page listener for MyPointsAct's web view. A finished load marks the page as loaded, ends
 * pull-to-refresh, and hides the progress bar after 100 ms. An error code from -1 to -15 blanks
 * the view and shows the error layout with a retry button.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.webkit.WebView;

import com.aldavex.myake.widget.WebPageListener;

final class MyPointsWebListener
    implements WebPageListener
{

    MyPointsWebListener(MyPointsAct mypointsact)
    {
        owner = mypointsact;
    }

    public final void onPageFinished(WebView webview, String s)
    {
        owner.setPageLoaded(true);
        owner.pullToRefreshWebView.onRefreshComplete();
        // The no-argument Handler binds to the calling thread's looper, so the hide task runs on
        // the thread that delivered this callback.
        Handler handler = new Handler();
        MyPointsHideTask hidetask = new MyPointsHideTask(this);
        handler.postDelayed(hidetask, 100L);
    }

    public final void onReceivedError(WebView webview, int i, String s, String s1)
    {
        // Uses the same error codes as the activities page: -1 to -15.
        switch(i)
        {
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
            // Blanking the view first means the failed page's content no longer shows behind the
            // error layout.
            owner.webView.loadUrl("about:blank");
            owner.showOnPageError(owner.errorLayout, new MyPointsRetryListener(this), "\u52a0\u8f7d\u9875\u9762\u51fa\u9519", "\u91cd\u8bd5", 13);
            break;

        default:
            break;
        }
    }

    final MyPointsAct owner;
}
