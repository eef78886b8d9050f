/*
 * Click listener whose handler does nothing; setting it makes a view clickable without any effect.
 */
package com.aldavex.myake.base;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
  final BaseMyFrgAct activity;

  NoOpClickListener(BaseMyFrgAct activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
  }
}
