/*
 * Shows web page load progress as a percentage in MainFragment's loading text. At 100 percent it
 * turns on automatic image loading for the web view and hides the text.
 */
package com.aldavex.myake.fragment;

import android.view.View;
import android.webkit.WebView;

import com.aldavex.myake.ui.CustomChromeClient;

final class ProgressWebChromeClient extends CustomChromeClient 
{

	ProgressWebChromeClient( MainFragment mainFragment )
	{
		super();
		this.fragment = mainFragment;
	}
	
	@Override
	public final void onProgressChanged( WebView webView , int newProgress )
	{
		if(newProgress<100)
		{
			fragment.tvLoading.setText("正在加载.."+newProgress+"%");
		}else {
			//页面加载完成后再自动加载图片
			fragment.mWebView.getSettings().setLoadsImagesAutomatically(true);
			fragment.tvLoading.setVisibility(View.GONE);//隐藏进度条
		}
	}
	
	private final MainFragment fragment;
}
