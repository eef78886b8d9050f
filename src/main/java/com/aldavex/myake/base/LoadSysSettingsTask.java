/*
 * Runnable that posts an empty parameter map to the system settings endpoint, handing the reply to
 * SysSettingsResponseHandler, which stores base URLs, and progress to a listener that ignores it.
 */
package com.aldavex.myake.base;

import com.aldavex.utils.HttpConnectionUtil;
import com.aldavex.utils.HttpConnectionUtil.HttpMethod;

import java.util.HashMap;

public final class LoadSysSettingsTask implements Runnable {
  final MyGloble app;

  public LoadSysSettingsTask(MyGloble app) {
    this.app = app;
  }

  @Override
  public final void run() {
    HashMap<String, String> map = new HashMap<String, String>();
    try {
      HttpConnectionUtil.request("http://app.example/m/sys_set.php", map, HttpMethod.POST, new SysSettingsResponseHandler(this), new SysSettingsLoadingListener(this));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
