/*
 * Uses the back key to close the chat's emoji and more panels instead of passing it on. It does
 * this while the soft input mode is 4, the face panel flag is set, or the more panel is visible.
 */
package com.aldavex.myake.fragment;

import android.view.KeyEvent;
import android.view.View;

/** 返回键的按下事件 */
final class ChatKeyListener
  implements View.OnKeyListener
{
  final ConsultChatFragment owner;

  ChatKeyListener(ConsultChatFragment paramConsultChatFragment)
  {
    this.owner = paramConsultChatFragment;
  }

  public final boolean onKey(View paramView, int paramInt, KeyEvent paramKeyEvent)
  {
    if ((paramInt == KeyEvent.KEYCODE_BACK) && ((this.owner.windowParams.softInputMode == 4) || (this.owner.facePanelShown) || (this.owner.morePanel.getVisibility() == 0)))
    {
      // The face panel is hidden in every case, and clearing facePanelShown lets later back
      // presses through unless another condition still holds.
      this.owner.facePanel.setVisibility(View.GONE);
      if (this.owner.morePanel.getVisibility() == 0)
      {
        this.owner.morePanel.setVisibility(View.GONE);
      }
      this.owner.facePanelShown = false;
      return true;
    }
    return false;
  }
}
