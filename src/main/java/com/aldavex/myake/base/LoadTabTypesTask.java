/*
 * Runnable that posts an empty request for the tab category list; its reply handler parses the
 * list, caches it under cacheKey and fills the activity's categories.
 */
package com.aldavex.myake.base;

import com.aldavex.utils.HttpConnectionUtil;
import com.aldavex.utils.HttpConnectionUtil.HttpMethod;

import java.util.HashMap;

final class LoadTabTypesTask implements Runnable {
  final BaseTabFragAct activity;
  /**
   * Preference key for the cached category list, passed on to the response handler.
   */
  private final String cacheKey;

  LoadTabTypesTask(BaseTabFragAct activity, String cacheKey) {
    this.activity = activity;
    this.cacheKey = cacheKey;
  }

  @Override
  public final void run() {
    HashMap<String, String> map = new HashMap<String, String>();
    try {
      HttpConnectionUtil.request("http://app.example/m/news_type_list.php", map, HttpMethod.POST, new TabTypesResponseHandler(this, cacheKey), new TabTypesLoadingListener(this));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
