/*
 * A delayed task that passes its stored text to checkSendTimeout, so the fragment can check
 * whether a send was confirmed.
 */
package com.aldavex.myake.fragment;

/** 发送超时: 检查消息是否发送成功 */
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
    this.owner.checkSendTimeout(this.text);
  }
}
