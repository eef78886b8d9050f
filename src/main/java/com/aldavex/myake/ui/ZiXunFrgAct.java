/*
 * Tabbed news screen. BaseTabFragAct builds each tab through createFragment, which gives position
 * p a new NewsListFragment(p). The right button opens SearchAct, passing the news search page
 * address under SearchAnLiAct_url, and the left button closes the screen.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseTabFragAct;
import com.aldavex.myake.fragment.NewsListFragment;

public class ZiXunFrgAct extends BaseTabFragAct {

	@Override
	public int getLayoutId() {
		return R.layout.zixun_frg_act;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void confRsult(Message msg) {
		
	}
	
	@Override
	public void onLeftClick() {
		this.finish();
	}

	@Override
	public void onRightClick() {
		Intent it = new Intent(baseCtx, SearchAct.class);
		it.putExtra("SearchAnLiAct_url", "http://host.example/m/news_search.php");
		startActivity(it);
	}
	
	@Override
	public final Fragment createFragment(int position) {
		return new NewsListFragment(position);
	}

}
