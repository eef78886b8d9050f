/*
 * Handles result messages for JieSuanDetailAct, covering case list loads, bill list loads and
 * status submissions. The progress indicator is hidden before the switch, so even an unknown what
 * code ends it.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.aldavex.myake.fragment.TreatmentBillListFragment;

final class JieSuanDetailHandler extends Handler
{
	final JieSuanDetailAct owner;
	
	JieSuanDetailHandler(final JieSuanDetailAct paramJieSuanDetailAct)
	{
		super();
		owner = paramJieSuanDetailAct;
	}
	
	public final void handleMessage(final Message message)
	{
		owner.hideProgress();
		switch (message.what)
		{
		default:
			return;
		case 11:
			JieSuanDetailAct.showCaseList(owner, message);
			// The tab title counts the adapter's items after showCaseList has run; for example, 5
			// items give 治疗子项 (5).
			owner.caseTab.setText("治疗子项 (" + owner.caseAdapter.items.size() + ")");
			return;
		case 22:
			owner.toastShort("获取子项列表失败,请稍后再试", true);
			// On failure the tab still counts the cases already held, so the previous list
			// stays counted.
			owner.caseTab.setText("治疗子项 (" + owner.caseAdapter.items.size() + ")");
			return;
		case 1111:
			owner.toastShort("提交成功", true);
			// After a successful submit, it broadcasts TreatmentBillListFragment.REFRESH_ACTION
			// and then reloads this screen's own bill list.
			final Intent intent = new Intent(TreatmentBillListFragment.REFRESH_ACTION);
			owner.sendBroadcast(intent);
			owner.loadBillList();
			return;
		case 2222:
			owner.toastShort("提交失败,请稍后再试", true);
			return;
		case 111:
			JieSuanDetailAct.showBillList(owner, message);
			// The no-data layout is hidden only on a successful bill load; a network error goes to
			// showRetry instead.
			owner.hideNodata(owner.nodataLayout);
			return;
		case 222:
			JieSuanDetailAct.showRetry(owner, "网络错误,请检查网络");
			return;
		}
	}
}
