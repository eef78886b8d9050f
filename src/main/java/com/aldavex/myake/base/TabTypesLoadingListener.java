/*
 * Progress listener for the tab category request that ignores every progress update.
 */
package com.aldavex.myake.base;

import com.aldavex.utils.ProgressListener;

final class TabTypesLoadingListener implements ProgressListener {
  final LoadTabTypesTask owner;

  TabTypesLoadingListener(LoadTabTypesTask owner) {
    this.owner = owner;
  }

  @Override
  public final void loading(int progress) {
  }
}
