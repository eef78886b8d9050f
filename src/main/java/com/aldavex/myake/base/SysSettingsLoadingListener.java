/*
 * Progress listener for the system settings request; it discards every progress update, so none is
 * shown.
 */
package com.aldavex.myake.base;

import com.aldavex.utils.ProgressListener;

final class SysSettingsLoadingListener implements ProgressListener {
  final LoadSysSettingsTask owner;

  SysSettingsLoadingListener(LoadSysSettingsTask owner) {
    this.owner = owner;
  }

  @Override
  public final void loading(int progress) {
  }
}
