/*
 * Shows one news or case page in a pull-to-refresh WebView, taking the title, address and share
 * image from the launching Intent. onCreate hands the WebView an HtmlWebViewClient whose
 * AnLiDetailWebListener reads this activity's package-level handler, mWebView and web_grp, then
 * calls startPage. startPage clears loadCompleted, shows the progress bar, loads the address and
 * schedules CaseLoadTimeoutTask on the shared handler 5 seconds later. Pull-to-refresh removes any
 * error view and runs startPage again, and the right title button shares the page.
 */
package com.aldavex.myake.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.utils.AppHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

/**
 * 详情网页（资讯、案例）：标题、地址、分享图片由Intent传入；下拉刷新，加载出错可重试
 */
public class AnLiDetailActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<WebView> {
	/**
	 * Intent extra keys read in onCreate; callers put the address, the title and the share image
	 * under these.
	 */
	public static final String INTENT_URL = "intent_url";
	public static final String INTENT_TITLE = "intent_title";
	public static final String INTENT_IMG = "intent_img";

	String url;
	private String title;
	private String img;
	WebView mWebView;
	RelativeLayout web_grp;
	PullToRefreshWebView pWebView;
	ProgressBar mProgressBar;
	/**
	 * Reset to false at the start of every load in startPage.
	 */
	boolean loadCompleted = false;
	/**
	 * One handler shared with AnLiDetailWebListener, so this activity's timeout task and the
	 * listener's finished task are queued on the same handler.
	 */
	final Handler handler = new Handler();

	@Override
	public int getLayoutId() {
		return R.layout.activity_anli_detail;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		url = getIntent().getStringExtra(INTENT_URL);
		title = getIntent().getStringExtra(INTENT_TITLE);
		img = getIntent().getStringExtra(INTENT_IMG);
		// A missing title is shown as empty text instead of null.
		setTitleMSG(title == null ? "" : title);
		setLeftDarw(R.drawable.icon_back);
		setRightDarw(R.drawable.icon_share);

		mProgressBar = (ProgressBar) findViewById(R.id.progress_webview_bar);
		web_grp = (RelativeLayout) findViewById(R.id.webview_GP);
		pWebView = (PullToRefreshWebView) findViewById(R.id.webview);
		mWebView = pWebView.getRefreshableView();
		pWebView.setOnRefreshListener(this);
		HtmlWebViewClient webViewClient = new HtmlWebViewClient();
		webViewClient.setWebPageListener(new AnLiDetailWebListener(this));
		mWebView.setWebViewClient(webViewClient);
		mWebView.setWebChromeClient(new CustomChromeClient());
		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.setVerticalScrollBarEnabled(false);
		mWebView.getSettings().setJavaScriptEnabled(true);

		// With no address there is nothing to load, so the user gets a toast and the activity
		// closes without calling startPage.
		if (url == null || "".equals(url)) {
			toastLong("系统好像开小差去了，加载失败，请稍后再试。。。", true);
			finish();
		} else {
			startPage(url);
		}
	}

	final void startPage(String url) {
		loadCompleted = false;
		mProgressBar.setVisibility(View.VISIBLE);
		mWebView.loadUrl(url);
		handler.postDelayed(new CaseLoadTimeoutTask(this), 5000L);
	}

	@Override
	public void onRefresh(PullToRefreshBase<WebView> refreshView) {
		// Removes the retry view that a load error put into web_grp, so the refreshed page is not
		// left covered.
		if (web_grp != null && viewOnPageError != null)
			web_grp.removeView(viewOnPageError);
		startPage(url);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through the WebView's own history; the activity only handles the key
		// when no earlier page is left.
		if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void confRsult(Message msg) {
	}

	@Override
	public void onRightClick() {
		AppHelper.shareContent(baseCtx, title, img, title, url, null, false, null);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mWebView != null) {
			mWebView.removeAllViews();
			mWebView.destroy();
		}
	}
}
