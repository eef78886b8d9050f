/*
 * Jumps the chat list to its last row, whose index is count minus 1. Nothing happens while
 * pullListView is null.
 */
package com.aldavex.myake.fragment;

/** 滚动到最下方 */
final class ScrollToBottomTask implements Runnable
{
  final ConsultChatFragment owner;

  ScrollToBottomTask(ConsultChatFragment paramConsultChatFragment)
  {
    this.owner = paramConsultChatFragment;
  }

  public final void run()
  {
    if (this.owner.pullListView != null)
    {
      this.owner.listView.setSelection(this.owner.listView.getCount() - 1);
    }
  }
}
