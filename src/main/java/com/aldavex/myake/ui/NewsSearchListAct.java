/*
 * Shows news search results in a list. onCreate binds a NewsAdapter to an empty resultList, reads
 * the keyword from the intent, shows the loading state and starts a NewsSearchTask on its own
 * thread; results and item taps are handled by helper classes that receive this activity.
 */
package com.aldavex.myake.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.aldavex.myake.R;
import com.aldavex.myake.adapter.NewsAdapter;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.entity.ZiXunEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯搜索结果列表
 * 
 */
public class NewsSearchListAct extends BaseActivity {

	private ListView resultListView;

	List<ZiXunEntity> resultList;
	
	NewsAdapter newsAdapter;
	
	String keyword = "";

	final Handler handler = new NewsSearchHandler(this);

	public void confRsult(Message msg) {
		
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitleMSG("搜索结果");

		setLeftDarw(R.drawable.clearwaring);
		
		// The adapter holds this same list instance, so results added to resultList show after the
		// adapter is notified.
		resultList = new ArrayList<ZiXunEntity>();
		
		newsAdapter = new NewsAdapter(baseCtx,resultList);
		
		// Replaces the "" default, and becomes null if the intent has no keyword extra.
		keyword = this.getIntent().getStringExtra("NewsSearchListAct_kw");

		resultListView = (ListView) findViewById(R.id.common_list);

		resultListView.setAdapter(newsAdapter);

		resultListView.setOnItemClickListener(new NewsSearchItemClickListener(
				this));

		loading();

		// The search starts only after the adapter is attached, so results always have a list to
		// land in.
		new Thread(new NewsSearchTask(NewsSearchListAct.this)).start();

	}

	public void onLeftClick() {
		finish();
	}

	public void onRightClick() {
	}

	public int getLayoutId() {
		return R.layout.common_list;
	}

}
