/*
 * Works like ShowMessageTask, but first removes every msgSeparator from the text. An upload tag of
 * separator plus message id therefore reaches checkSendTimeout as the bare id.
 */
package com.aldavex.myake.fragment;

import com.aldavex.myake.ui.YakeHelpChatAct;

/** 上传超时: 去掉标记前缀后检查消息是否发送成功 */
final class StripPrefixMessageTask implements Runnable
{
  final ConsultChatFragment owner;
  private final String text;

  StripPrefixMessageTask(ConsultChatFragment paramConsultChatFragment, String paramString)
  {
    this.owner = paramConsultChatFragment;
    this.text = paramString;
  }

  public final void run()
  {
    this.owner.checkSendTimeout(this.text.replace(YakeHelpChatAct.msgSeparator, ""));
  }
}
