package com.aldavex.myake.ui;

import android.view.View;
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
	TextView totalText;
	TextView firstText;
	TextView secondText;
	TextView thirdText;
	TextView dateText;
	TextView countText;
	
	View rowA;
	View rowB;
	View rowC;
	
	View divider;

	JieSuanDetailHolder(JieSuanDetailAct activity) {
		this.activity = activity;
	}
}
