/*
 * Hosts the credits-mall page at the Intent address, with JavaScript on and this activity exposed
 * to the page as "duiba_app". The page's login, copyCode and localRefresh calls are moved to the
 * UI thread as runnables. reload removes the error view and loads the current url again.
 * shouldOverrideUrlByDuiba decides per address whether to open a new page, close this one, load in
 * place, or hand the address to the system.
 */
package com.aldavex.myake.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;

/**
 * 积分商城（兑吧）：打开duiba_url.php给出的免登录地址；页面通过duiba_app调用登录、复制券码、刷新积分
 */
public class CreditActivity extends BaseActivity {
	public static final String INTENT_URL = "url";

	/** 商城页面的登录、刷新积分、分享、复制券码由它处理 */
	public static CreditsListener creditsListener = new AppCreditsListener();

	WebView mWebView;
	RelativeLayout web_grp;
	boolean loadCompleted = false;
	private String url;

	@Override
	public int getLayoutId() {
		return R.layout.activity_credit;
	}

	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		url = getIntent().getStringExtra(INTENT_URL);
		setTitleMSG("积分商城");
		setLeftDarw(R.drawable.icon_back);
		web_grp = (RelativeLayout) findViewById(R.id.web_grp);
		mWebView = (WebView) findViewById(R.id.mWebView);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new CreditWebClient(this));
		// Page script reaches login, copyCode and localRefresh under this name.
		mWebView.addJavascriptInterface(this, "duiba_app");
		mWebView.loadUrl(url);
	}

	final void reload() {
		if (web_grp != null && viewOnPageError != null)
			web_grp.removeView(viewOnPageError);
		loadCompleted = false;
		mWebView.loadUrl(url);
	}

	/**
	 * 兑吧的地址约定：带dbnewopen的在新页面打开，带dbback的关闭本页；其它http地址在本页打开，非http地址（电话等）交给系统
	 */
	final boolean shouldOverrideUrlByDuiba(WebView view, String url) {
		// dbnewopen is checked before dbback, so an http address holding both opens a new
		// CreditActivity with dbnewopen replaced by "none". An address like "tel:..." goes to
		// ACTION_VIEW.
		if (url.startsWith("http://") || url.startsWith("https://")) {
			if (url.contains("dbnewopen")) {
				Intent intent = new Intent(this, CreditActivity.class);
				intent.putExtra(INTENT_URL, url.replace("dbnewopen", "none"));
				startActivity(intent);
			} else if (url.contains("dbback")) {
				finish();
			} else {
				// Remembered so that reload loads the page the user navigated to, not the first
				// one.
				this.url = url;
				view.loadUrl(url);
			}
		} else {
			// No app may handle the scheme; the resulting exception is only printed.
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Always true, so the WebView never loads an address by itself; each branch above has
		// already decided.
		return true;
	}

	@JavascriptInterface
	public void login() {
		// WebView calls JavascriptInterface methods off the UI thread, so the work is posted with
		// runOnUiThread.
		runOnUiThread(new CreditLoginRunnable(this));
	}

	@JavascriptInterface
	public void copyCode(String code) {
		runOnUiThread(new CreditCopyCodeRunnable(this, code));
	}

	@JavascriptInterface
	public void localRefresh(String credits) {
		runOnUiThread(new CreditLocalRefreshRunnable(this, credits));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void confRsult(Message msg) {
	}

}
