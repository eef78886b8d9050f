/*
 * Retry click handler that reloads the activities screen's web view from a fixed page address. It
 * reaches the screen through the web listener's owner.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class MyActivitiesRetryListener
    implements android.view.View.OnClickListener
{

    MyActivitiesRetryListener(MyActivitiesWebListener myactivitieswebListener)
    {
        owner = myactivitieswebListener;
    }

    public final void onClick(View view)
    {
        owner.owner.webView.loadUrl("http://server.example/m/about.php");
    }

    final MyActivitiesWebListener owner;
}
