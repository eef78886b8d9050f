/*
 * Consumes ACTION_MOVE events by returning true, so drags never reach the view. Down, up and every
 * other action return false and go on to the view.
 */
package com.aldavex.myake.fragment;

import android.view.MotionEvent;
import android.view.View;

/** 触控移动 */
final class TouchMoveConsumer
  implements View.OnTouchListener
{
  final ConsultChatFragment owner;

  TouchMoveConsumer(ConsultChatFragment paramConsultChatFragment)
  {
    this.owner = paramConsultChatFragment;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    if (paramMotionEvent.getAction() == MotionEvent.ACTION_MOVE)
    {
      return true;
    }
    return false;
  }
}
