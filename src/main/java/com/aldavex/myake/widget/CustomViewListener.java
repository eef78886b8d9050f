/*
 * Mirrors WebChromeClient's custom view show and hide callbacks so another object can handle them.
 */
package com.aldavex.myake.widget;

import android.view.View;
import android.webkit.WebChromeClient;

public interface CustomViewListener {
	// 自定义视图显示
	void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

	// 自定义视图隐藏
	void onHideCustomView();
}
