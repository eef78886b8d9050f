/*
 * Retry click handler that reloads the points screen's web view from a fixed page address. It
 * reaches the screen through the web listener's owner.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class MyPointsRetryListener
    implements android.view.View.OnClickListener
{

    MyPointsRetryListener(MyPointsWebListener mypointswebListener)
    {
        owner = mypointswebListener;
    }

    public final void onClick(View view)
    {
        owner.owner.webView.loadUrl("http://server.example/web/point_rules.php");
    }

    final MyPointsWebListener owner;
}
