/*
 * Shows one web page in a pull-to-refresh WebView, picked by the "flag" extra: 0 is the website, 1
 * the feature introduction, 2 the terms. Any other value keeps the default site URL. loadPage
 * clears loaded, starts the load and posts an AboutWeTimeoutTask 5 seconds later; the web client
 * can set the flag back through setPageLoaded. A pull either posts AboutWeRefreshTask after 1
 * second when there is no network, or removes the error view and reloads.
 */
package com.aldavex.myake.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

public class AboutWeAct extends BaseActivity implements View.OnClickListener,
		com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<WebView> {

	WebView webView = null;
	PullToRefreshWebView pullToRefresh = null;

	@Override
	public void onClick(View v) {

	}

	boolean loaded = false;
	String url = "http://www.dentalapp.example";

	String pageTitle = "";
	int retryCount = 2;

	@Override
	public int getLayoutId() {

		return R.layout.about_we;
	}

	@Override
	public void onLeftClick() {

		finish();
	}

	@Override
	public void onRightClick() {

	}

	RelativeLayout container;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setLeftDarw(R.drawable.a8_icon);
		// A missing extra gives 0, which is the website.
		int flag = getIntent().getIntExtra("flag", 0);
		pageType = flag;
		switch (flag) {
		case 0:
			setTitleMSG("齿联官网");
			url = "http://www.dentalapp.example";
			break;
		case 1:
			setTitleMSG("功能介绍");
			url = "http://app.dentalapp.example/web/introduce.php";
			break;
		case 2:
			setTitleMSG("使用协议");
			url = "http://app.dentalapp.example/web/terms.php";
			break;
		}

		pullToRefresh = (PullToRefreshWebView) findViewById(R.id.webView);
		// The WebView sits inside the pull-to-refresh wrapper, so the client and settings are
		// applied to the inner view.
		webView = pullToRefresh.getRefreshableView();
		pullToRefresh.setOnRefreshListener(this);
		container = (RelativeLayout) findViewById(R.id.xcons);

		// AboutWeWebClient is installed as the WebViewClient, with AboutWebViewClient as its page
		// listener; both hold this activity.
		HtmlWebViewClient webClient = new AboutWeWebClient(this);
		webClient.setWebPageListener(new AboutWebViewClient(this));
		webView.setWebViewClient(webClient);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);

		loadPage();

	}

	private int pageType;

	@Override
	public void onBackPressed() {

		onLeftClick();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		// The WebView is torn down with the activity so its resources do not outlive it.
		if (webView != null) {
			webView.removeAllViews();
			webView.destroy();
		}
	}

	@Override
	public void confRsult(Message m) {

	}

	final void setPageLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	final void loadPage() {
		// loaded is cleared before each load; setPageLoaded is the other place in this class that
		// sets it.
		loaded = false;
		webView.loadUrl(url);
		// A new Handler is made on every call, so timeout tasks from earlier loads stay posted
		// when a later load starts.
		final Handler h = new Handler();
		h.postDelayed(new AboutWeTimeoutTask(this), 5 * 1000);
	}

	private Handler handler = new Handler();

	@Override
	public void onRefresh(PullToRefreshBase<WebView> refreshView) {

		if (!isNetworkAvailable()) {
			toastShort("网络不可用,请检查网络", true);
			// With no network nothing is reloaded; only AboutWeRefreshTask runs, after 1 second.
			handler.postDelayed(new AboutWeRefreshTask(this), 1000);
		} else {
			if (container != null) {
				if (viewOnPageError != null) {
					container.removeView(viewOnPageError);
				}
			}
			loadPage();
			// A refresh with network leaves two tasks pending at 5 seconds: the timeout posted by
			// loadPage and this AboutWeTask.
			handler.postDelayed(new AboutWeTask(this), 5 * 1000);
		}
	}

}
