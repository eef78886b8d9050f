/*
 * Binds a JieSuanDetailAct's settlement bills to list rows and shows a single no-data row when the
 * list is empty. getCount decides the empty state and getView reads it. Each row's look follows
 * the bill's tbStatus: INITIAL shows the confirm and reject views, CONFIRMED and REJECTED show a
 * view button with a status label, and any other status hides the label.
 */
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

final class SettlementListAdapter extends BaseAdapter
{
	/**
	 * Set by getCount as a side effect and read by getView; it is true when settlements is empty,
	 * so the single row then shows the no-data layout.
	 */
	private boolean emptyState;
	
	final JieSuanDetailAct owner;
	
	/**
	 * The constructor starts it empty, and getCount calls size() on it, so it must stay non-null.
	 */
	List<TreatmentBill> settlements;
	
	public SettlementListAdapter(final JieSuanDetailAct activity)
	{
		super();
		settlements = new ArrayList<TreatmentBill>();
		owner = activity;
	}
	
	public final int getCount()
	{
		// An empty list still reports one row so the no-data layout has a row to draw in: 0
		// settlements give 1, and 3 settlements give 3.
		int count = 1;
		if (settlements.size() == 0)
		{
			emptyState = true;
		}
		else
		{
			emptyState = false;
			count = settlements.size();
		}
		return count;
	}
	
	public final Object getItem(int position)
	{
		return this.settlements.get(position);
	}
	
	public final long getItemId(int position)
	{
		return position;
	}
	
	public final View getView(final int position, View convertView, final ViewGroup parent)
	{
		JieSuanDetailHolder holder;
		if (convertView == null)
		{
			// A new row looks up every child once and keeps them in a JieSuanDetailHolder tag for
			// reuse. priceText holds the reject view and dateText the confirm view, whatever their
			// names suggest.
			convertView = View.inflate(owner, R.layout.list_treat_project_item, null);
			holder = new JieSuanDetailHolder(owner);
			holder.periodText = (TextView) convertView.findViewById(R.id.tv_item_jiesuan_whitchrw);
			holder.titleText = (TextView) convertView.findViewById(R.id.tv_item_jiesuan_time);
			holder.priceText = (TextView) convertView.findViewById(R.id.tv_item_jiesuan_reject);
			holder.dateText = (TextView) convertView.findViewById(R.id.tv_item_jiesuan_confirm);
			holder.amountText = (TextView) convertView.findViewById(R.id.tv_item_jiesuan_statu);
			holder.dentistRewardText = (TextView) convertView.findViewById(R.id.tv_item_jiesuan_doc_reword);
			holder.countText = (TextView) convertView.findViewById(R.id.tv_item_jiesuan_doc_thisrw);
			holder.profitText = (TextView) convertView.findViewById(R.id.tv_item_jiesuan_doc_yue);
			holder.billRow = convertView.findViewById(R.id.laybg_jiesuan_qindan);
			holder.bottomSpace = convertView.findViewById(R.id.v_buttom);
			holder.noDataLayout = convertView.findViewById(R.id.layNoData);
			holder.divider = convertView.findViewById(R.id.datas);
			holder.rmbText = (TextView) convertView.findViewById(R.id.rmb_jiesuan);
			convertView.setTag(holder);
		}
		else
		{
			holder = (JieSuanDetailHolder) convertView.getTag();
		}
		// The empty state shows noDataLayout, hides the divider and reads no settlement.
		if (emptyState)
		{
			holder.noDataLayout.setVisibility(View.VISIBLE);
			holder.divider.setVisibility(View.GONE);
		}
		else
		{
			holder.divider.setVisibility(View.VISIBLE);
			holder.noDataLayout.setVisibility(View.GONE);
			final TreatmentBill bill = settlements.get(position);
			// bottomSpace appears only below the last settlement.
			if (position == -1 + settlements.size())
			{
				// With 4 settlements, only position 3 shows the bottom space.
				holder.bottomSpace.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.bottomSpace.setVisibility(View.GONE);
			}
			holder.profitText.setText("¥ " + bill.tbProfit);
			holder.countText.setText("¥ " + bill.tbPaidMoney);
			holder.titleText.setText(String.valueOf(bill.tbDate));
			holder.dentistRewardText.setText("" + bill.tbProfitDentist);
			holder.periodText.setText("第" + bill.tbNumber + "期");
			final String status = bill.tbStatus;
			// The status label is made visible before the branches because a recycled row may come
			// from the fallback branch, which hides it.
			holder.amountText.setVisibility(View.VISIBLE);
			// A pending bill shows the reject view and turns the confirm view into a white confirm
			// button; the colours are packed ARGB ints passed straight to the views.
			if ("INITIAL".equals(status))
			{
				holder.billRow.setBackgroundColor(-1247745);
				holder.amountText.setText("待确认");
				holder.dentistRewardText.setTextColor(-9276814);
				holder.rmbText.setTextColor(-9276814);
				holder.amountText.setTextColor(-24832);
				holder.priceText.setVisibility(View.VISIBLE);
				holder.dateText.setText("确认");
				holder.dateText.setTextColor(Color.WHITE);
				holder.dateText.setBackgroundResource(R.drawable.selector_comfirm_mingxi);
			}
			else if ("CONFIRMED".equals(status))
			{
				holder.billRow.setBackgroundColor(-789517);
				holder.dentistRewardText.setTextColor(-24832);
				holder.rmbText.setTextColor(-24832);
				holder.amountText.setText("已结算");
				holder.amountText.setTextColor(-8465631);
				holder.priceText.setVisibility(View.GONE);
				holder.dateText.setBackgroundResource(R.drawable.selector_check);
				holder.dateText.setText("查看");
				holder.dateText.setTextColor(-13005057);
			}
			else if ("REJECTED".equals(status))
			{
				holder.billRow.setBackgroundColor(-789517);
				holder.amountText.setText("已拒绝");
				holder.dentistRewardText.setTextColor(-9276814);
				holder.rmbText.setTextColor(-9276814);
				holder.amountText.setTextColor(-2405313);
				holder.priceText.setVisibility(View.GONE);
				holder.dateText.setText("查看");
				holder.dateText.setTextColor(-13005057);
				holder.dateText.setBackgroundResource(R.drawable.selector_check);
			}
			else
			{
				holder.billRow.setBackgroundColor(-789517);
				holder.amountText.setVisibility(View.GONE);
				holder.priceText.setVisibility(View.GONE);
				holder.dateText.setText("查看");
				holder.dateText.setTextColor(-13005057);
				holder.dateText.setBackgroundResource(R.drawable.selector_check);
			}
			// A new listener on every bind ties all three click targets to this position's bill,
			// so a recycled row never acts on the bill it showed before.
			final SettlementItemClickListener listener = new SettlementItemClickListener(this, bill);
			holder.dateText.setOnClickListener(listener);
			holder.priceText.setOnClickListener(listener);
			holder.billRow.setOnClickListener(listener);
		}
		return convertView;
	}
}
