/*
 * Parses the tab category reply into NamedCount items, caches them as one packed string under
 * cacheKey, appends them to the activity's categories and sends code 0 to the activity's handler
 * to build tabs.
 */
package com.aldavex.myake.base;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.aldavex.myake.entity.NamedCount;
import com.aldavex.utils.PrefUtils;
import com.aldavex.utils.StringCallback;

final class TabTypesResponseHandler implements StringCallback {
  final LoadTabTypesTask owner;
  private final String cacheKey;

  TabTypesResponseHandler(LoadTabTypesTask owner, String cacheKey) {
    this.owner = owner;
    this.cacheKey = cacheKey;
  }

  @Override
  public final void execute(String response) {
    try {
      JSONObject data = new JSONObject(response).optJSONObject("data");
      // Only res equal to 1 is handled; any other value, or a missing res read as 0, changes
      // nothing and sends no message.
      if (data.optInt("res") == 1) {
        JSONArray array = data.optJSONArray("array");
        String CATES = "";
        ArrayList<NamedCount> categories = new ArrayList<NamedCount>();
        // An absent or empty array still counts as success: the cache is set to an empty string
        // and the handler is still signalled.
        if (array != null && array.length() != 0) {
          for (int i = 0; i < array.length(); i++) {
            JSONObject innerObj = array.optJSONObject(i);
            int id = innerObj.optInt("id");
            String name = innerObj.optString("type_name");
            categories.add(new NamedCount(name, id));
            // Entries are packed by NamedCount.pack and concatenated in array order.
            CATES = new StringBuilder(String.valueOf(CATES)).append(NamedCount.pack(name, id)).toString();
          }
        }
        PrefUtils.put(this.owner.activity.baseCtx, "YIYA_tab_cate", cacheKey, "");
        PrefUtils.put(this.owner.activity.baseCtx, "YIYA_tab_cate", cacheKey, CATES);
        // Items are appended to any categories already present, not replacing them.
        this.owner.activity.categories.addAll(categories);
        owner.activity.handler.obtainMessage(0).sendToTarget();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
