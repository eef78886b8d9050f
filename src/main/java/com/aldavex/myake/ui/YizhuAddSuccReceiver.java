/*
 * On an add_yizhu_succ broadcast, rebuilds ChooseYizhuAct's advice adapter from local storage and
 * attaches it to the list view.
 */
package com.aldavex.myake.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.aldavex.myake.adapter.AdviceAdapter;

final class YizhuAddSuccReceiver extends BroadcastReceiver {
	final ChooseYizhuAct activity;
	
	YizhuAddSuccReceiver(ChooseYizhuAct activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent != null && "add_yizhu_succ".equals(intent.getAction())) {
			// The activity field itself is replaced, so handler code that later reads yizhuAdapter
			// works on the adapter now attached.
			activity.yizhuAdapter = new AdviceAdapter(activity.loadLocalYizhu(), activity.baseCtx);
			activity.yizhuListView.setAdapter(activity.yizhuAdapter);
		}
	}
}
