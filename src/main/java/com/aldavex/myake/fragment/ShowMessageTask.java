package com.aldavex.myake.fragment;

/** 显示消息体 */
final class ShowMessageTask implements Runnable
{
  final ConsultChatFragment owner;
  private final String text;

  ShowMessageTask(ConsultChatFragment paramConsultChatFragment, String paramString)
  {
    this.owner = paramConsultChatFragment;
    this.text = paramString;
  }

  public final void run()
  {
    ConsultChatFragment.showMessage(this.owner, this.text);
  }
}
