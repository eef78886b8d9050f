/*
 * Shows the "积分活动" page in a WebView with JavaScript on, and a MyActivitiesWebListener attached to
 * the HtmlWebViewClient is given this activity. The page loads once in onCreate, and the back
 * header button closes the screen.
 */
package com.aldavex.myake.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;

/**
 * 积分活动
 * 
 */
public class MyActivitiesAct extends BaseActivity implements View.OnClickListener {

	WebView webView;

	RelativeLayout errorLayout;

	public void confRsult(Message msg) {

	}

	public void onClick(View v) {

	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setLeftDarw(R.drawable.clearwaring);
		setTitleMSG("积分活动");

		webView = (WebView) findViewById(R.id.common_web);

		errorLayout = (RelativeLayout) findViewById(R.id.error_layout);

		HtmlWebViewClient client = new HtmlWebViewClient();
		// The listener receives this activity, whose errorLayout field is set just above, so it
		// must be found before the page starts loading.
		client.setWebPageListener(new MyActivitiesWebListener(this));
		webView.setWebViewClient(client);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// Loads as soon as the client and settings are in place, so the listener sees this page's
		// first events.
		webView.loadUrl("http://app.service.example/m/about.php");

	}

	public void onLeftClick() {
		finish();
	}

	public void onRightClick() {
	}

	public int getLayoutId() {
		return R.layout.activities;
	}

}
