/*
 * Routes a click through the binder to its title bar's onLeftClick handler.
 */
package com.aldavex.myake.base;

import android.view.View;

final class NavLeftClickListener implements View.OnClickListener {
  final NavClickBinder owner;

  NavLeftClickListener(NavClickBinder owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    owner.owner.onLeftClick();
  }
}
