/*
 * Retry click handler that YuYueListHandler attaches after code 10. It ends any refresh in
 * progress and starts a new one on the list view.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class YuYueListRetryListener
    implements android.view.View.OnClickListener
{

    YuYueListRetryListener(YuYueListHandler yuyuelisthandler)
    {
        owner = yuyuelisthandler;
    }

    public final void onClick(View view)
    {
        owner.owner.listView.onRefreshComplete();
        owner.owner.listView.setRefreshing();
    }

    final YuYueListHandler owner;
}
