/*
 * Shows a keyword search box. onCreate reads a URL and a range id from the launching Intent, then
 * gives the search button to a SearchClickListener built with this activity, which can reach url,
 * keywordEdit and rangeId.
 */
package com.aldavex.myake.ui;

import android.os.Bundle;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;

public class SearchAct extends BaseActivity {
	String url = "";
	private TextView searchView;
	EditText keywordEdit;

	@Override
	public int getLayoutId() {
		return R.layout.activity_search;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLeftDarw(R.drawable.back_text);
		setTitleMSG("搜索");

		// getStringExtra returns null when the extra is absent, which replaces the empty default.
		url = getIntent().getStringExtra("SearchAnLiAct_url");
		searchView = (TextView) findViewById(R.id.tv_action);
		keywordEdit = (EditText) findViewById(R.id.edt_search);
		// The range id is 3 when the Intent carries no such extra.
		rangeId = getIntent().getIntExtra("com.aldavex.myake.ui.DetailActivity_range_id", 3);
		searchView.setOnClickListener(new SearchClickListener(this));
	}

	@Override
	public void confRsult(Message msg) {
	}

	@Override
	public void onLeftClick() {
		finish();
	}

	int rangeId;
	@Override
	public void onRightClick() {
	}

}
