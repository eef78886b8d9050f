/*
 * Main-thread handler for JieSuanMintXi's detail request. It always hides the progress dialog
 * first. On what 11 it renders the bill detail, and on what 22 it shows a failure toast and a
 * retry prompt.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Handler
 */
final class JieSuanMintXiHandler extends Handler{
	
	final JieSuanMintXi activity;

	JieSuanMintXiHandler(JieSuanMintXi activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.hideProgress();
		switch (msg.what) {
		case 11:
			JieSuanMintXi.showBillDetail(activity, msg); //数据呈现
			activity.hideNodata(activity.contentLayout);
			activity.progressView.setVisibility(View.VISIBLE);
			break;
		case 22:
			activity.toastShort("信息获取失败", true);
			activity.progressView.setVisibility(View.GONE);
			JieSuanMintXi.showRetry(activity, "网络错误,请检查网络");
			break;
		default:
			break;
		}
	}

}
