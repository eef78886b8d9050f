package com.aldavex.myake.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.TreatmentBill;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a bill's settlements. An empty list still yields one row, which shows the
 * empty-state view.
 */
final class SettlementListAdapter extends BaseAdapter
{
	private boolean emptyState;
	
	final JieSuanDetailAct owner;
	
	List<TreatmentBill> settlements;
	
	public SettlementListAdapter(final JieSuanDetailAct paramJieSuanDetailAct)
	{
		super();
		settlements = new ArrayList<TreatmentBill>();
		owner = paramJieSuanDetailAct;
	}
	
	/**
	 * Also sets emptyState, which getView reads. getView therefore relies on getCount having run
	 * first; the list calls getCount before it asks for rows.
	 */
	public final int getCount()
	{
		int i = 1;
		if (settlements.size() == 0)
		{
			emptyState = true;
		}
		else
		{
			emptyState = false;
			i = settlements.size();
		}
		return i;
	}
	
	public final Object getItem(int paramInt)
	{
		return this.settlements.get(paramInt);
	}
	
	public final long getItemId(int paramInt)
	{
		return paramInt;
	}
	
	public final View getView(final int paramInt, View paramView, final ViewGroup paramViewGroup)
	{
		JieSuanDetailHolder localJieSuanDetailHolder;
		if (paramView == null)
		{
			paramView = View.inflate(owner, R.layout.list_treat_project_item, null);
			localJieSuanDetailHolder = new JieSuanDetailHolder(owner);
			localJieSuanDetailHolder.totalText = (TextView) paramView.findViewById(R.id.tv_item_jiesuan_whitchrw);
			localJieSuanDetailHolder.titleText = (TextView) paramView.findViewById(R.id.tv_item_jiesuan_time);
			localJieSuanDetailHolder.priceText = (TextView) paramView.findViewById(R.id.tv_item_jiesuan_reject);
			localJieSuanDetailHolder.dateText = (TextView) paramView.findViewById(R.id.tv_item_jiesuan_confirm);
			localJieSuanDetailHolder.amountText = (TextView) paramView.findViewById(R.id.tv_item_jiesuan_statu);
			localJieSuanDetailHolder.firstText = (TextView) paramView.findViewById(R.id.tv_item_jiesuan_doc_reword);
			localJieSuanDetailHolder.countText = (TextView) paramView.findViewById(R.id.tv_item_jiesuan_doc_thisrw);
			localJieSuanDetailHolder.secondText = (TextView) paramView.findViewById(R.id.tv_item_jiesuan_doc_yue);
			localJieSuanDetailHolder.rowA = paramView.findViewById(R.id.laybg_jiesuan_qindan);
			localJieSuanDetailHolder.rowB = paramView.findViewById(R.id.v_buttom);
			localJieSuanDetailHolder.rowC = paramView.findViewById(R.id.layNoData);
			localJieSuanDetailHolder.divider = paramView.findViewById(R.id.datas);
			localJieSuanDetailHolder.thirdText = (TextView) paramView.findViewById(R.id.rmb_jiesuan);
			paramView.setTag(localJieSuanDetailHolder);
		}
		else
		{
			localJieSuanDetailHolder = (JieSuanDetailHolder) paramView.getTag();
		}
		// The empty state shows rowC, hides the divider and reads no settlement.
		if (emptyState)
		{
			localJieSuanDetailHolder.rowC.setVisibility(View.VISIBLE);
			localJieSuanDetailHolder.divider.setVisibility(View.GONE);
		}
		else
		{
			localJieSuanDetailHolder.divider.setVisibility(View.VISIBLE);
			localJieSuanDetailHolder.rowC.setVisibility(View.GONE);
			final TreatmentBill localTreatmentBill = settlements.get(paramInt);
			// rowB appears only below the last settlement.
			if (paramInt == -1 + settlements.size())
			{
				localJieSuanDetailHolder.rowB.setVisibility(View.VISIBLE);
			}
			else
			{
				localJieSuanDetailHolder.rowB.setVisibility(View.GONE);
			}
			// Amounts get a "¥ " prefix.
			localJieSuanDetailHolder.secondText.setText("¥ " + localTreatmentBill.tbProfit);
			localJieSuanDetailHolder.countText.setText("¥ " + localTreatmentBill.tbPaidMoney);
			localJieSuanDetailHolder.titleText.setText(new StringBuilder(String.valueOf(localTreatmentBill.tbDate)).toString());
			localJieSuanDetailHolder.firstText.setText("" + localTreatmentBill.tbProfitDentist);
			// The period label for tbNumber 3 reads "第3期".
			localJieSuanDetailHolder.totalText.setText("第" + localTreatmentBill.tbNumber + "期");
			final String str = localTreatmentBill.tbStatus;
			localJieSuanDetailHolder.amountText.setVisibility(View.VISIBLE);
			// Status decides the colours, the status label and the actions. INITIAL offers 确认
			// (confirm) on dateText and shows priceText for rejecting. CONFIRMED and REJECTED
			// offer 查看 (view) and hide priceText.
			if ("INITIAL".equals(str))
			{
				localJieSuanDetailHolder.rowA.setBackgroundColor(-1247745);
				localJieSuanDetailHolder.amountText.setText("待确认");
				localJieSuanDetailHolder.firstText.setTextColor(-9276814);
				localJieSuanDetailHolder.thirdText.setTextColor(-9276814);
				localJieSuanDetailHolder.amountText.setTextColor(-24832);
				localJieSuanDetailHolder.priceText.setVisibility(View.VISIBLE);
				localJieSuanDetailHolder.dateText.setText("确认");
				localJieSuanDetailHolder.dateText.setTextColor(Color.WHITE);
				localJieSuanDetailHolder.dateText.setBackgroundResource(R.drawable.selector_comfirm_mingxi);
			}
			else if ("CONFIRMED".equals(str))
			{
				localJieSuanDetailHolder.rowA.setBackgroundColor(-789517);
				localJieSuanDetailHolder.firstText.setTextColor(-24832);
				localJieSuanDetailHolder.thirdText.setTextColor(-24832);
				localJieSuanDetailHolder.amountText.setText("已结算");
				localJieSuanDetailHolder.amountText.setTextColor(-8465631);
				localJieSuanDetailHolder.priceText.setVisibility(View.GONE);
				localJieSuanDetailHolder.dateText.setBackgroundResource(R.drawable.selector_check);
				localJieSuanDetailHolder.dateText.setText("查看");
				localJieSuanDetailHolder.dateText.setTextColor(-13005057);
			}
			else if ("REJECTED".equals(str))
			{
				localJieSuanDetailHolder.rowA.setBackgroundColor(-789517);
				localJieSuanDetailHolder.amountText.setText("已拒绝");
				localJieSuanDetailHolder.firstText.setTextColor(-9276814);
				localJieSuanDetailHolder.thirdText.setTextColor(-9276814);
				localJieSuanDetailHolder.amountText.setTextColor(-2405313);
				localJieSuanDetailHolder.priceText.setVisibility(View.GONE);
				localJieSuanDetailHolder.dateText.setText("查看");
				localJieSuanDetailHolder.dateText.setTextColor(-13005057);
				localJieSuanDetailHolder.dateText.setBackgroundResource(R.drawable.selector_check);
			}
			else
			{
				// Any other status hides the status label and offers only 查看.
				localJieSuanDetailHolder.rowA.setBackgroundColor(-789517);
				localJieSuanDetailHolder.amountText.setVisibility(View.GONE);
				localJieSuanDetailHolder.priceText.setVisibility(View.GONE);
				localJieSuanDetailHolder.dateText.setText("查看");
				localJieSuanDetailHolder.dateText.setTextColor(-13005057);
				localJieSuanDetailHolder.dateText.setBackgroundResource(R.drawable.selector_check);
			}
			// One listener serves all three views and branches on the clicked view's id.
			final SettlementItemClickListener localSettlementItemClickListener = new SettlementItemClickListener(this, localTreatmentBill);
			localJieSuanDetailHolder.dateText.setOnClickListener(localSettlementItemClickListener);
			localJieSuanDetailHolder.priceText.setOnClickListener(localSettlementItemClickListener);
			localJieSuanDetailHolder.rowA.setOnClickListener(localSettlementItemClickListener);
		}
		return paramView;
	}
}
