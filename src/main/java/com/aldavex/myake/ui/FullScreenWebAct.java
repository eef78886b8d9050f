/*
 * Plays a web address passed in the full_web extra inside a full-screen WebView. A missing or
 * empty address only shows a toast; otherwise the view gets its clients, JavaScript and the
 * activity as the test bridge object, and loads a fixed page that takes the address as its src
 * parameter.
 */
package com.aldavex.myake.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.aldavex.myake.R;
import com.selrelio.util.T;

public class FullScreenWebAct extends android.support.v4.app.FragmentActivity {

	String videoUrl = "";
	WebView webView;
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_full_screen_web);
		videoUrl = getIntent().getStringExtra("full_web");
		if (videoUrl == null || "".equals(videoUrl)) {
			T.showLong(context, "地址获取失败");
		} else {
			T.showLong(context, "按返回键结束播放");
			webView = (WebView) findViewById(R.id.web_full);
			webView.setWebViewClient(new FullScreenWebViewClient(this));
			webView.setWebChromeClient(new FullScreenChromeClient(this));
			// 隐藏滚动条
			webView.setHorizontalScrollBarEnabled(false);
			webView.setVerticalScrollBarEnabled(false);
			// 网页支持JavaScript
			webView.getSettings().setJavaScriptEnabled(true);
			// 为js提供对象
			webView.addJavascriptInterface(this, "test");
			// 不使用缓存
			webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			// Uri.encode escapes the address so it stays one query value; for example a b&c
			// becomes a%20b%26c.
			String url = "http://app.medapp.example/web/full_screen.php?src="
					+ Uri.encode(videoUrl);
			// 加载页面
			webView.loadUrl(url);
		}
	}
}
