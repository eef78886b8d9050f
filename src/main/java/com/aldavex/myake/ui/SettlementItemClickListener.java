/*
 * Handles the three click targets of a settlement row. Before any confirm dialog, it writes the
 * chosen status into the activity's billId, because DialogConfirmListener later sends that billId
 * with the bill's tbId. A pending bill gets a dialog from either button; otherwise the confirm
 * view and the row both open JieSuanMintXi with the bill's tbId.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.view.View;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.TreatmentBill;

final class SettlementItemClickListener implements View.OnClickListener
{
	final SettlementListAdapter owner;
	
	private final TreatmentBill settlement;
	
	SettlementItemClickListener(final SettlementListAdapter paramSettlementListAdapter, final TreatmentBill paramTreatmentBill)
	{
		super();
		owner = paramSettlementListAdapter;
		settlement = paramTreatmentBill;
	}
	
	/**
	 * The ids match the views bound in SettlementListAdapter: dateText here, then priceText, then
	 * billRow.
	 */
	public final void onClick(final View paramView)
	{
		if (paramView.getId() == R.id.tv_item_jiesuan_confirm)
		{
			// The status is stored before the INITIAL check, so billId also changes when this
			// branch only opens the details screen.
			owner.owner.billId = "CONFIRMED";
			if ("INITIAL".equals(settlement.tbStatus))
			{
				// The dialog text is built from the bill's period number and dentist profit, and
				// the bill itself is handed on for the confirm step.
				JieSuanDetailAct.showConfirmDialog(owner.owner, "温馨提示", "请确认是否接受第" + settlement.tbNumber + "期" + settlement.tbProfitDentist + "元的结算", "确认", "取消", settlement);
				return;
			}
			final Intent localIntent2 = new Intent(owner.owner, JieSuanMintXi.class);
			localIntent2.putExtra("tbid", settlement.tbId);
			owner.owner.startActivity(localIntent2);
			return;
		}
		if (paramView.getId() == R.id.tv_item_jiesuan_reject)
		{
			// Reject always shows the dialog; the adapter makes this view visible only for INITIAL
			// bills.
			owner.owner.billId = "REJECTED";
			JieSuanDetailAct.showConfirmDialog(owner.owner, "温馨提示", "请确认是否拒接第" + settlement.tbNumber + "期" + settlement.tbProfitDentist + "元的结算", "确认", "取消", settlement);
			return;
		}
		if (paramView.getId() == R.id.laybg_jiesuan_qindan)
		{
			final Intent localIntent1 = new Intent(owner.owner, JieSuanMintXi.class);
			localIntent1.putExtra("tbid", settlement.tbId);
			owner.owner.startActivity(localIntent1);
		}
	}
}
