package com.aldavex.myake.fragment;

import com.aldavex.myake.ui.YakeHelpChatAct;

/** 删除消息的前缀后显示消息 */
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
    ConsultChatFragment.showMessage(this.owner, this.text.replace(YakeHelpChatAct.msgPrefix, ""));
  }
}
