/*
 * Forwards a click on the action bar's add area to the owning fragment's onAddClick.
 */
package com.aldavex.myake.base;

import android.view.View;

final class AddClickListener implements View.OnClickListener {
  final GroupManageFragment owner;

  AddClickListener(GroupManageFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    owner.onAddClick();
  }
}
