/*
 * Parses the system settings reply, publishes two base URLs in MyGloble's static fields and caches
 * each with a /m/ suffix through PrefUtils.
 */
package com.aldavex.myake.base;

import android.util.Log;

import org.json.JSONObject;

import com.aldavex.utils.PrefUtils;
import com.aldavex.utils.StringCallback;

final class SysSettingsResponseHandler implements StringCallback {
  final LoadSysSettingsTask owner;

  SysSettingsResponseHandler(LoadSysSettingsTask owner) {
    this.owner = owner;
  }

  @Override
  public final void execute(String response) {
    Log.d("com.aldavex.myake.base.Globle", new StringBuilder(String.valueOf("http://app.example/m/sys_set.php")).append(" response = ").append(response).toString());

    try {
      // Non-JSON input throws; a missing data or obj object yields null and the next call throws,
      // so every such case lands in the catch.
      JSONObject optJSONObject = new JSONObject(response).optJSONObject("data").optJSONObject("obj");
      MyGloble.webBaseUrl = optJSONObject.optString("img_url");
      MyGloble.apiBaseUrl = optJSONObject.optString("video_url");
    } catch (Exception e) {
      // On failure both fields become empty and the method returns before caching, so cached
      // values from earlier calls are not overwritten.
      MyGloble.apiBaseUrl = "";
      MyGloble.webBaseUrl = "";
      Log.e("com.aldavex.myake.base.Globle", "sys_set response could not be parsed", e);
      e.printStackTrace();
      return;
    }
    PrefUtils.put(this.owner.app.getApplicationContext(), "YIYA", "img_url", new StringBuilder(String.valueOf(MyGloble.webBaseUrl)).append("/m/").toString());
    PrefUtils.put(this.owner.app.getApplicationContext(), "YIYA", "video_url", new StringBuilder(String.valueOf(MyGloble.apiBaseUrl)).append("/m/").toString());
  }
}
