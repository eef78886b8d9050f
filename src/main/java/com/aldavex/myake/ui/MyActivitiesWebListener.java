/*
 * Page listener for MyActivitiesAct's web view. A finished load needs no action. An error code
 * from -1 to -15 blanks the web view and shows the screen's error layout, with a retry button that
 * reloads the page.
 */
package com.aldavex.myake.ui;

import android.webkit.WebView;

import com.aldavex.myake.widget.WebPageListener;

final class MyActivitiesWebListener
    implements WebPageListener
{

    MyActivitiesWebListener(MyActivitiesAct myactivitiesact)
    {
        owner = myactivitiesact;
    }

    /**
     * Nothing is done when a page finishes on this screen.
     */
    public final void onPageFinished(WebView webview, String s)
    {
    }

    public final void onReceivedError(WebView webview, int i, String s, String s1)
    {
        // Only codes -1 to -15 load a blank page and show the error layout; other
        // codes are ignored.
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
            // Loading about:blank replaces the failed page's content before the error layout is
            // shown.
            owner.webView.loadUrl("about:blank");
            // Each error creates a new retry listener bound to this page listener.
            owner.showOnPageError(owner.errorLayout, new MyActivitiesRetryListener(this), "\u52a0\u8f7d\u9875\u9762\u51fa\u9519", "\u91cd\u8bd5", 13);
            break;

        default:
            break;
        }
    }

    final MyActivitiesAct owner;
}
