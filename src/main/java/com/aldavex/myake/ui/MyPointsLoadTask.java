/*
 * Runnable that ends pull-to-refresh and hides the progress bar on the points screen. While
 * loadFailed is true it leaves both as they are.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class MyPointsLoadTask
    implements Runnable
{

    MyPointsLoadTask(MyPointsAct mypointsact)
    {
        owner = mypointsact;
    }

    public final void run()
    {
        if(!owner.loadFailed)
        {
            owner.pullToRefreshWebView.onRefreshComplete();
            owner.progressBar.setVisibility(View.GONE);
        }
    }

    final MyPointsAct owner;
}
