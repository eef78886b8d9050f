/*
 * Runnable that hides the points screen's progress bar. MyPointsWebListener posts it 100 ms after
 * a page finishes.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class MyPointsHideTask
    implements Runnable
{

    MyPointsHideTask(MyPointsWebListener mypointswebListener)
    {
        owner = mypointswebListener;
    }

    public final void run()
    {
        owner.owner.progressBar.setVisibility(View.GONE);
    }

    final MyPointsWebListener owner;
}
