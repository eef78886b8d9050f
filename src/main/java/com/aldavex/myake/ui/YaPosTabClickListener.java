/*
 * Click listener for the two tabs that swaps the visible container and both buttons' colours and
 * backgrounds, recording the choice in jawType as 0 or 1; clicks from other view ids change
 * nothing.
 */
package com.aldavex.myake.ui;

import android.graphics.Color;
import android.view.View;

import com.aldavex.myake.R;

final class YaPosTabClickListener implements View.OnClickListener {
	final YaPosTuAct yaPosActivity;

	YaPosTabClickListener(YaPosTuAct activity) {
		super();
		this.yaPosActivity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.label_permanent:
			// The view changes run only when this tab is not already selected, so a repeat tap
			// just rewrites jawType with the same value.
			if (yaPosActivity.jawType != 0) {
				yaPosActivity.permanentContainer.setVisibility(View.VISIBLE);
				yaPosActivity.primaryContainer.setVisibility(View.GONE);

				yaPosActivity.resetButton.setTextColor(Color.WHITE);
				yaPosActivity.confirmButton.setTextColor(0xff979797);

				yaPosActivity.resetButton.setBackgroundResource(R.drawable.shape_tv_hengya_y);
				yaPosActivity.confirmButton.setBackgroundResource(R.drawable.shape_tv_ruya_n);
			}
			yaPosActivity.jawType = 0;
			break;
		case R.id.label_primary:
			if (yaPosActivity.jawType != 1) {
				yaPosActivity.permanentContainer.setVisibility(View.GONE);
				yaPosActivity.primaryContainer.setVisibility(View.VISIBLE);

				// The colours mirror the other tab: the button that was white turns grey
				// 0xff979797 with its unselected background, and the other turns white.
				yaPosActivity.resetButton.setTextColor(0xff979797);
				yaPosActivity.confirmButton.setTextColor(Color.WHITE);

				yaPosActivity.resetButton.setBackgroundResource(R.drawable.shape_tv_hengya_n);
				yaPosActivity.confirmButton.setBackgroundResource(R.drawable.shape_tv_ruya_y);
			}
			yaPosActivity.jawType = 1;
			break;
		}
	}

}
