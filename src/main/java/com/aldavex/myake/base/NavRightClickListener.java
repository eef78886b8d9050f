/*
 * Routes a click through the binder to its title bar's onRightClick handler; the view is ignored.
 */
package com.aldavex.myake.base;

import android.view.View;

final class NavRightClickListener implements View.OnClickListener {
  final NavClickBinder owner;

  NavRightClickListener(NavClickBinder owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    owner.owner.onRightClick();
  }
}
