/*
 * Receives the results of a list load and ends the refresh indicator before acting on them. Code
 * 11 applies the returned list, code 22 reports a failed load, and both then let the fragment
 * choose between the list and the empty-state view.
 */
package com.aldavex.myake.fragment;

import android.os.Handler;
import android.os.Message;

final class ListMessageHandler extends Handler {
	ListMessageHandler(TreatmentBillListFragment fragment) {
		this.fragment = fragment;
	}

	final TreatmentBillListFragment fragment;

	@Override
	public final void handleMessage(Message msg) {
		// Runs before the switch, so any message code, known or not, stops the refresh animation.
		fragment.pullListView.onRefreshComplete();
		switch (msg.what) {

		case 11:
			fragment.applyListResult(msg);
			fragment.showEmptyState("暂时没有可用数据哦");

			break;
		case 22:
			fragment.activity.toastShort("获取列表失败,请稍后再试", true);
			fragment.showEmptyState("网络错误,请检查网络");
			break;
		}
	}
}
