/*
 * Confirms a settlement choice by closing the dialog and then asking JieSuanDetailAct to update
 * the bill. It passes the status that SettlementItemClickListener stored in billId and this bill's
 * tbId.
 */
package com.aldavex.myake.ui;

import android.view.View;

import com.aldavex.myake.entity.TreatmentBill;

final class DialogConfirmListener implements View.OnClickListener
{
	private final TreatmentBill item;
	
	final JieSuanDetailAct owner;
	
	DialogConfirmListener(final JieSuanDetailAct paramJieSuanDetailAct, final TreatmentBill paramTreatmentBill)
	{
		super();
		owner = paramJieSuanDetailAct;
		item = paramTreatmentBill;
	}
	
	public final void onClick(final View paramView)
	{
		if (owner.dialog != null)
		{
			owner.dialog.dismiss();
		}
		JieSuanDetailAct.updateBillStatus(owner, owner.billId, item.tbId);
	}
}
