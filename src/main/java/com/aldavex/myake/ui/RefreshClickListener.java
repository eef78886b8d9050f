/*
 * Retry listener for JieSuanMintXi that starts the detail request again by calling loadDetail.
 */
package com.aldavex.myake.ui;

import android.view.View;

/**
 * 点击重新加载明细
 */
final class RefreshClickListener implements View.OnClickListener{
	final JieSuanMintXi activity;

	RefreshClickListener(JieSuanMintXi activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		//重新试试
		activity.loadDetail();
	}

}
