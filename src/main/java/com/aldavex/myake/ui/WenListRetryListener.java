/*
 * Retry click handler that WenListHandler attaches after code 10. It ends any refresh in progress
 * and starts a new one on the list view.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class WenListRetryListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        owner.owner.listView.onRefreshComplete();
        owner.owner.listView.setRefreshing();
    }

    WenListRetryListener(WenListHandler wenlisthandler)
    {
        owner = wenlisthandler;
    }

    final WenListHandler owner;
}
