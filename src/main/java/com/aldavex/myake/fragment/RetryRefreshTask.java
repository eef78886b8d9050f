/*
 * Runs 500 ms after an offline request in YuYueListFragment and ends the pull-to-refresh spinner,
 * which no reply will end.
 */
package com.aldavex.myake.fragment;

/** 无网络时结束下拉刷新状态 */
final class RetryRefreshTask implements Runnable
{
  final YuYueListFragment owner;

  RetryRefreshTask(YuYueListFragment paramYuYueListFragment)
  {
    this.owner = paramYuYueListFragment;
  }

  public final void run()
  {
    if (this.owner.listView != null)
    {
      this.owner.listView.onRefreshComplete();
    }
  }
}
