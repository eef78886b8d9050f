/*
 * Routes messages posted to the chat fragment's handler back into that fragment, and hides the
 * host activity's progress indicator first, whatever the message code.
 */
package com.aldavex.myake.fragment;

import android.os.Handler;
import android.os.Message;

final class ChatHandler extends Handler
{
  final ConsultChatFragment owner;

  ChatHandler(ConsultChatFragment paramConsultChatFragment)
  {
    this.owner = paramConsultChatFragment;
  }

  public final void handleMessage(Message paramMessage)
  {
    this.owner.hostActivity.hideProgress();
    switch (paramMessage.what){
   // Code 80 passes true to handleSendResult and then rebinds the adapter to the fragment's
   // messages list. Code 81 passes false and skips the rebind.
   case 80:
     this.owner.handleSendResult(paramMessage, true);
     this.owner.chatAdapter.setItems(this.owner.messages);
   break;
   case 81:
     this.owner.handleSendResult(paramMessage, false);
   break;
   // Code 70 is the first of the two codes that PollNewMessagesTask gives its SendTask. Code 71
   // and any other code are ignored.
   case 70:
     this.owner.handleReceivedMessages(paramMessage);
  break;
   default:
     break;
    }

  }
}
