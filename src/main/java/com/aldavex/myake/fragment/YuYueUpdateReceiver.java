/*
 * Reloads the appointment list when the update broadcast arrives, provided the list view exists.
 */
package com.aldavex.myake.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** 更新预约列表 */
final class YuYueUpdateReceiver extends BroadcastReceiver
{
  final YuYueListFragment owner;

  YuYueUpdateReceiver(YuYueListFragment paramYuYueListFragment)
  {
    this.owner = paramYuYueListFragment;
  }

  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    if ((paramIntent.getAction().equals("action_update_huanzhe_yuyue_list")) && (this.owner.listView != null))
    {
      // Ending any current refresh first lets setRefreshing start a new one, since it does nothing
      // while a refresh is running.
      this.owner.listView.onRefreshComplete();
      this.owner.listView.setRefreshing();
    }
  }
}
