/*
 * Adapts the fragment's list of treatment records into rows of the bill list. getView inflates a
 * row once, caches its child views in a ViewHolder stored as the row's tag, and reuses it for
 * later positions. Each row shows its texts, then colours the amount and status views by the
 * record's status. The fragment replaces or refills items, then calls notifyDataSetChanged to
 * redraw.
 */
package com.aldavex.myake.fragment;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.TreatmentRecord;

import java.util.ArrayList;
import java.util.List;

final class BillAdapter extends BaseAdapter {
	final TreatmentBillListFragment fragment;

	/**
	 * Backing list, read by getView and onItemClick; applyListResult in the fragment clears and
	 * refills it on each successful load.
	 */
	List<TreatmentRecord> items;

	// Text colours of a freshly inflated row, restored for records whose status has no colouring.
	private ColorStateList defaultAmountColors;
	private ColorStateList defaultStatusColors;

	public BillAdapter(TreatmentBillListFragment fragment) {
		this.fragment = fragment;
		items = new ArrayList<TreatmentRecord>();
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The row id is just the position, so ids are not stable across reloads.
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup container) {
		ViewHolder holder = null;
		// Only a fresh row needs inflating and child lookups; a recycled row already carries its
		// holder in its tag.
		if (view == null) {
			view = View.inflate(fragment.getActivity(), R.layout.treatment_item, null);
			holder = new ViewHolder(fragment);
			holder.clinicNameText = (TextView) view.findViewById(R.id.tv_clinicname);
			holder.projectText = (TextView) view.findViewById(R.id.tv_project);
			holder.projectCodeText = (TextView) view.findViewById(R.id.tv_projectcode);
			holder.amountText = (TextView) view.findViewById(R.id.tv_amount);
			holder.statusText = (TextView) view.findViewById(R.id.tv_status);
			holder.patientNameText = (TextView) view.findViewById(R.id.tv_patientname);
			holder.periodText = (TextView) view.findViewById(R.id.tv_period);
			holder.statusColorText = (TextView) view.findViewById(R.id.tv_status_color);
			holder.statusIcon = (ImageView) view.findViewById(R.id.iv_status);
			// Captured before any status branch recolours the row, so these hold the layout's own
			// colours.
			defaultAmountColors = holder.amountText.getTextColors();
			defaultStatusColors = holder.statusColorText.getTextColors();
			view.setTag(holder);
		}
		// Read back from the tag in both cases, so fresh and recycled rows follow the same path
		// from here.
		holder = (ViewHolder) view.getTag();
		TreatmentRecord item = items.get(position);
		holder.clinicNameText.setText("诊所名称: " + item.ccName);
		holder.projectText.setText("诊疗项目: " + item.tpName);
		holder.projectCodeText.setText("诊项目编号: " + item.tpId);
		// Concatenating with an empty string turns the value into text; an int passed straight to
		// setText would be read as a resource id.
		holder.amountText.setText(item.tbProfitDentist + "");
		holder.patientNameText.setText("患者名称: " + item.patientName);
		// Builds the period label from the record's number, e.g. tbNumber 3 gives "第3期酬劳".
		holder.periodText.setText("第" + item.tbNumber + "期酬劳");
		final String status = item.tbStatus;
		// Rows are recycled, so every branch sets the colours and visibility of the amount, status
		// colour, icon and status text; leaving one out would carry over the look of whichever
		// record last used the row.
		if ("INITIAL".equals(status)) {
			holder.amountText.setTextColor(0xffff9f00);
			holder.statusColorText.setTextColor(0xffff9f00);
			holder.statusIcon.setVisibility(View.GONE);
			holder.statusText.setVisibility(View.VISIBLE);
			holder.statusText.setText("待确认");
			holder.statusText.setTextColor(0xffff9f00);// 状态文字
		} else if ("CONFIRMED".equals(status)) {
			holder.statusColorText.setTextColor(0xff949494);
			holder.amountText.setTextColor(0xff949494);
			holder.statusIcon.setVisibility(View.VISIBLE);
			holder.statusText.setVisibility(View.GONE);
		} else if ("REJECTED".equals(status)) {
			holder.statusColorText.setTextColor(0xff979797);
			holder.statusIcon.setVisibility(View.GONE);
			holder.statusText.setVisibility(View.VISIBLE);
			holder.statusText.setText("已拒绝");
			holder.statusText.setTextColor(view.getResources().getColor(R.color._refused_red));// 状态文字

			holder.amountText.setTextColor(0xff979797);// 酬劳金额
		} else {
			// Any other status, including null, falls back to the colours captured from the
			// inflated layout and hides both status indicators.
			holder.amountText.setTextColor(defaultAmountColors);
			holder.statusColorText.setTextColor(defaultStatusColors);
			holder.statusIcon.setVisibility(View.GONE);
			holder.statusText.setVisibility(View.GONE);

		}
		return view;
	}
}
