/*
 * Retry click handler that YuYueListHandler puts on the empty layout for code 11. It ends any
 * refresh in progress and starts a new one on the list view.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class YuYueListEmptyRetryListener
    implements android.view.View.OnClickListener
{

    YuYueListEmptyRetryListener(YuYueListHandler yuyuelisthandler)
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
