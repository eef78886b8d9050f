/*
 * When run, attaches listeners to the title bar's mLeft and mRight views, routing to onLeftClick
 * and onRightClick.
 */
package com.aldavex.myake.base;

final class NavClickBinder implements Runnable {
  final TitleBar owner;

  NavClickBinder(TitleBar owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    owner.mLeft.setOnClickListener(new NavLeftClickListener(this));
    owner.mRight.setOnClickListener(new NavRightClickListener(this));
  }
}
