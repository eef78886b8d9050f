/*
 * Shows search results as a web page in a pull-to-refresh WebView. Without an Intent address,
 * onCreate builds the list address from the range id, the current user id and the URL-encoded
 * keyword. startPage hides the no-data view and POSTs a "pms" form field holding URL-encoded JSON
 * with session key, user id and keyword. It also shows progress and posts SearchTimeoutRunnable 5
 * seconds later. The no-data button and pull-to-refresh both call startPage again, and page events
 * reach SearchResultWebViewListener through HtmlWebViewClient.
 */
package com.aldavex.myake.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.base.MyGloble;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索结果网页：按关键字在某一范围(range_id)内搜索案例；Intent带地址时直接打开该页（资讯搜索的详情）
 */
public class SearchResultAct extends BaseActivity implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener<WebView> {
	/**
	 * Intent extra keys; an address under INTENT_URL is opened as given and the range id is then
	 * not read.
	 */
	public static final String INTENT_URL = "com.aldavex.myake.ui.DetailActivity";
	public static final String INTENT_TITLE = "com.aldavex.myake.ui.DetailActivity_title";
	public static final String INTENT_RANGE_ID = "com.aldavex.myake.ui.DetailActivity_range_id";
	public static final String INTENT_KW = "com.aldavex.myake.ui.DetailActivity_kw";

	PullToRefreshWebView pWebView;
	WebView mWebView;
	ProgressBar mProgressBar;
	View mNoDataView;
	/**
	 * Reset to false at the start of every startPage.
	 */
	boolean loadCompleted = false;
	private String url;
	private String kw;

	@Override
	public int getLayoutId() {
		return R.layout.activity_search_result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		url = getIntent().getStringExtra(INTENT_URL);
		kw = getIntent().getStringExtra(INTENT_KW);
		String title = getIntent().getStringExtra(INTENT_TITLE);
		setTitleMSG(title != null ? title : "搜索结果");
		setLeftDarw(R.drawable.icon_back);
		if (url == null || "".equals(url)) {
			// Range id 3 is used when the Intent carries none.
			int rangeId = getIntent().getIntExtra(INTENT_RANGE_ID, 3);
			try {
				url = "http://app.webapp.example/web/weibo_list.php?&range_id=" + rangeId + "&uid="
						+ MyGloble.getCurrentUserId() + "&kw=" + URLEncoder.encode(kw == null ? "" : kw, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		mProgressBar = (ProgressBar) findViewById(R.id.progress_webview_bar);
		mNoDataView = findViewById(R.id.lay_nodata);
		pWebView = (PullToRefreshWebView) findViewById(R.id.webview);
		mWebView = pWebView.getRefreshableView();
		pWebView.setOnRefreshListener(this);
		HtmlWebViewClient webViewClient = new HtmlWebViewClient();
		webViewClient.setWebPageListener(new SearchResultWebViewListener(this));
		mWebView.setWebViewClient(webViewClient);
		mWebView.setWebChromeClient(new CustomChromeClient());
		mWebView.getSettings().setJavaScriptEnabled(true);
		// Page script reaches this activity under the name "test".
		mWebView.addJavascriptInterface(this, "test");
		startPage();
	}

	final void startPage() {
		mNoDataView.setVisibility(View.GONE);
		JSONObject jo = new JSONObject();
		try {
			jo.put("sid", MyGloble.getInstance().getSessionKey());
			jo.put("uid", MyGloble.getCurrentUserId());
			// sid and uid are always put; kw only when present.
			if (kw != null)
				jo.put("kw", kw);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		loadCompleted = false;
		mProgressBar.setVisibility(View.VISIBLE);
		String pms = jo.toString();
		try {
			// URL-encoding keeps the JSON intact as one form value: {"uid":5} becomes
			// %7B%22uid%22%3A5%7D, which is plain ASCII before getBytes.
			pms = URLEncoder.encode(pms, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		mWebView.postUrl(url, ("pms=" + pms).getBytes());
		// Each call creates its own Handler and timeout task; tasks from earlier calls are not
		// removed.
		new Handler().postDelayed(new SearchTimeoutRunnable(this), 5000L);
	}

	/** 显示无数据（出错）提示，点击按钮重新加载 */
	final void shwoNodata(String tip, String tryAgain) {
		// The retry button gets this activity as its click listener, so a tap comes back to
		// onClick and reloads.
		showNodataLay(mNoDataView, R.id.tv_showTip_nodata, R.id.tv_reGet_nodata, tip, tryAgain, this);
	}

	@Override
	public void onClick(View v) {
		startPage();
	}

	@Override
	public void onRefresh(PullToRefreshBase<WebView> refreshView) {
		startPage();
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

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mWebView != null) {
			mWebView.removeAllViews();
			mWebView.destroy();
		}
	}
}
