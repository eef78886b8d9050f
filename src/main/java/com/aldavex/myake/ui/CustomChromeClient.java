/*
 * Forwards the WebView's show and hide custom-view events to an optional listener. When no
 * listener is set, both events are dropped.
 */
package com.aldavex.myake.ui;

import android.view.View;
import android.webkit.WebChromeClient;

import com.aldavex.myake.widget.CustomViewListener;

public class CustomChromeClient extends WebChromeClient
{

    public CustomChromeClient()
    {
        listener = null;
    }

    public CustomViewListener getListener()
    {
        return listener;
    }

    public void onHideCustomView()
    {
        if(listener != null)
            listener.onHideCustomView();
    }

    public void onShowCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback customviewcallback)
    {
        if(listener != null)
            listener.onShowCustomView(view, customviewcallback);
    }

    public void setListener(CustomViewListener customviewlistener)
    {
        listener = customviewlistener;
    }

    /**
     * Starts as null. setListener can replace it or clear it at any time, and getListener returns
     * the current value.
     */
    private CustomViewListener listener;
}
