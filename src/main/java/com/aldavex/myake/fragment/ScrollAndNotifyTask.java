/*
 * Ends the chat list's pull-to-refresh and jumps to the given position. It shows a short toast
 * when noMoreData says no older local messages remain.
 */
package com.aldavex.myake.fragment;

/** 结束刷新并滚动到指定位置 */
final class ScrollAndNotifyTask implements Runnable
{
  final ConsultChatFragment owner;
  private final int position;

  ScrollAndNotifyTask(ConsultChatFragment paramConsultChatFragment, int paramInt)
  {
    this.owner = paramConsultChatFragment;
    this.position = paramInt;
  }

  public final void run()
  {
    this.owner.pullListView.onRefreshComplete();
    this.owner.listView.setSelection(this.position);

    if (this.owner.noMoreData)
      this.owner.toastShort("没有更多本地多消息了", true);
  }
}
