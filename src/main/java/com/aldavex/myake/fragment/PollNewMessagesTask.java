/*
 * Polls for new chat messages every 3000 ms. Each run starts a SendTask thread when the network is
 * up, and then reposts itself while isActive holds; otherwise the chain stops and isLoading is
 * cleared.
 */
package com.aldavex.myake.fragment;

import com.aldavex.myake.net.SendTask;

/** pollNewMessages */
public final class PollNewMessagesTask implements Runnable
{
  final ConsultChatFragment owner;

  public PollNewMessagesTask(ConsultChatFragment paramConsultChatFragment)
  {
    this.owner = paramConsultChatFragment;
  }

  public final void run()
  {
    if (this.owner.hostActivity.isNetworkAvailable()){
      new Thread(new SendTask(this.owner.buildUserParams(), "https://app.service.example/app/chat/get_new_msg", this.owner.handler, this.owner.baseAct, 70, 71)).start();
    }
    if (this.owner.isActive)
    {
      this.owner.handler.postDelayed(this, 3000L);
      return;
    }
    this.owner.isLoading = false;
  }
}
