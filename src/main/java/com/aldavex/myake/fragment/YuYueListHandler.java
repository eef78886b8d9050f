/*
 * Handles an appointment page reply. It always hides progress and ends the refresh. Code 94
 * appends each array object to records, moves offset to the new size and rebinds the adapter; code
 * 93 only updates the empty view.
 */
package com.aldavex.myake.fragment;

import android.os.Handler;
import android.os.Message;

import com.aldavex.myake.entity.AppointmentDetail;

import org.json.JSONArray;
import org.json.JSONObject;

/** 预约列表请求返回 */
final class YuYueListHandler extends Handler
{
  final YuYueListFragment owner;

  YuYueListHandler(YuYueListFragment paramYuYueListFragment)
  {
    this.owner = paramYuYueListFragment;
  }

  public final void handleMessage(Message paramMessage)
  {
    this.owner.activity.hideProgress();
    if (this.owner.listView != null)
    {
      this.owner.listView.onRefreshComplete();
    }

    switch (paramMessage.what){
      case 94:
        JSONObject json = (JSONObject)paramMessage.obj;
        if (json != null)
        {
          JSONArray array = json.optJSONArray("array");
          int len = (array != null) ? array.length() : 0;
          // An empty or missing array leaves offset unchanged but still rebinds the adapter. A
          // null reply skips the rebind.
          if ((array != null) && (len > 0)){
              for (int i = 0; i < len; i++)
                  this.owner.records.add(new AppointmentDetail(array.optJSONObject(i)));

              owner.offset = owner.records.size();
          }
          owner.adapter.setItems(owner.records);
        }
        YuYueListFragment.updateEmptyView(owner);
        break;
      case 93:
        YuYueListFragment.updateEmptyView(owner);
        break;
    }

  }
}
