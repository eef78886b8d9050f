/*
 * Holder that caches the child views of one item_jiesuandetail row. JieSuanDetailAdapter.getView
 * looks the views up once per inflated view and then reuses them through the view tag. getView
 * fills only some of the fields; the others stay null.
 */
package com.aldavex.myake.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder
 * 
 */
final class JieSuanDetailHolder {
	final JieSuanDetailAct activity;
	
	TextView titleText;
	TextView amountText;
	TextView priceText;
	TextView periodText;
	TextView dentistRewardText;
	TextView profitText;
	TextView rmbText;
	TextView dateText;
	TextView countText;
	
	View billRow;
	View bottomSpace;
	View noDataLayout;
	
	View divider;

	// 病例列表 (JieSuanDetailAdapter) 的行
	TextView toothText;
	TextView photoCountText;
	ViewGroup photoContainer;
	ImageView photo1;
	ImageView photo2;
	ImageView photo3;
	ImageView photo4;
	View contentView;
	View emptyView;
	View dividerView;
	View topDivider;
	View bottomDivider;

	JieSuanDetailHolder(JieSuanDetailAct activity) {
		this.activity = activity;
	}
}
