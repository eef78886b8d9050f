/*
 * Tab screen built on a TabPageIndicator that reads the packed categories from preferences and
 * creates one NewsListFragment per category from its count value. It passes the fragments to a
 * ViewPager that the indicator follows, and the indicator forwards page changes to
 * ToastPageChangeListener.
 */
package com.aldavex.myake.base;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.NamedCount;
import com.aldavex.myake.fragment.NewsListFragment;
import com.aldavex.utils.PrefUtils;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class BaseTabIndicatorAct extends BaseActivity {

	List<NamedCount> tabCategories;

	@Override
	public void confRsult(Message msg) {
	}

	@Override
	public int getLayoutId() {
		return R.layout.base_tab_indicator;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setLeftDarw(R.drawable.to_send);

		// Unlike BaseTabFragAct, the tabs are built only from stored categories, so if the stored
		// list is empty, the pager has no pages.
		tabCategories = NamedCount.unpack(PrefUtils.getString(baseCtx, "YIYA_tab_cate", NamedCount.EMPTY, ""));
		List fgs = new ArrayList();
		for (int i = 0; i < tabCategories.size(); i++) {
			fgs.add(new NewsListFragment(tabCategories.get(i).getCount()));
		}
		// The adapter also receives this activity alongside the fragment list.
		TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(this, getSupportFragmentManager(), fgs);

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(adapter);

		TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
		indicator.setViewPager(pager);

		ViewPager.OnPageChangeListener pagelistener = new ToastPageChangeListener(this);
		indicator.setOnPageChangeListener(pagelistener);
	}

	@Override
	public void onLeftClick() {
	}

	@Override
	public void onRightClick() {
	}

}
