/*
 * Forwards a click on the action bar's manage area to the owning fragment's onManageClick.
 */
package com.aldavex.myake.base;

import android.view.View;

final class ManageClickListener implements View.OnClickListener {
  final GroupManageFragment owner;

  ManageClickListener(GroupManageFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    owner.onManageClick();
  }
}
