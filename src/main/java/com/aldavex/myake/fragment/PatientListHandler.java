/*
 * Receives SendTask replies on the fragment's handler. Every message first hides progress and ends
 * the pull-to-refresh. Then 111 rebuilds the patient list from the reply's "array", 222 reports a
 * network error, 11 removes the pending deleted patient, and 22 reports a failed delete.
 */
package com.aldavex.myake.fragment;

import android.os.Handler;
import android.os.Message;

import com.aldavex.myake.entity.HuanzheListBean;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PatientListHandler extends Handler 
{
	PatientListHandler( PatientListFragment fragment ) 
	{
		this.fragment = fragment;
	}
	
	
	@Override
	public final void handleMessage( Message msg )
	{
		fragment.activity.hideProgress();
		fragment.refreshListView.onRefreshComplete();
		
		switch ( msg.what ) 
		{
		case 222:
			fragment.activity.toastShort("网络错误",true);
			break;
		
		case 111:
			JSONObject jo = (JSONObject) msg.obj;
			if (jo == null) 
			{
				fragment.activity.toastShort("服务器数据错误 ,请重试", true);
			} 
			else 
			{
				// A reply without an array leaves the current list unchanged and shows no message.
				JSONArray josn = jo.optJSONArray("array");
				if (josn != null) 
				{
					if (fragment.adapter.patients == null)
						fragment.adapter.patients = new ArrayList<HuanzheListBean>();
					else
						fragment.adapter.patients.clear();
					
					for (int i = 0; i < josn.length(); i++) 
					{
						HuanzheListBean bean;
						// A malformed entry is skipped, so one bad element does not discard the
						// rest.
						try {
							bean = new HuanzheListBean(
									josn.getJSONObject(i));
							fragment.adapter.patients.add(bean);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					
					//对患者数进行排序
					Collections.sort(fragment.adapter.patients, new HuanzheListBean());
					fragment.adapter.notifyDataSetChanged();
				}
			}
			break;
			
		case 11:
			if( fragment.pendingDelete != null ) {//删除成功，刷新UI
				fragment.adapter.patients.remove(fragment.pendingDelete);
				fragment.adapter.notifyDataSetChanged();
				fragment.pendingDelete = null;
			}
			break;
			
		case 22:
			fragment.activity.toastShort("删除失败,请稍后再试", true);
			fragment.pendingDelete = null;
			break;
		}
	}
	
	
	private final PatientListFragment fragment;
}
