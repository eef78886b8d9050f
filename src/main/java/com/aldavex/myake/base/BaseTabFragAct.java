/*
 * Base activity for a screen with a horizontally scrolling row of tabs linked to a ViewPager of
 * fragments. onCreate measures the screen to size tab text and padding, binds the title bar and
 * tab views, then reads the packed category list from preferences. buildTabs creates one TextView
 * per category and then calls setupPager, which asks the subclass's createFragment for one
 * fragment per category. When no categories are stored, it builds an empty strip, shows loading
 * and starts LoadTabTypesTask on a new thread. selectTab keeps currentIndex, the strip's scroll
 * position and each tab's selected state in step.
 */
package com.aldavex.myake.base;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.NamedCount;
import com.aldavex.utils.PrefUtils;
import com.topnews.view.ColumnHorizontalScrollView;

import java.util.ArrayList;

public abstract class BaseTabFragAct extends BaseActivity {

	public TextView titleView;
	public ImageView rightIcon;
	public ImageView leftIcon;
	public ViewGroup leftButton;
	public ViewGroup rightButton;

	ColumnHorizontalScrollView columnScrollView;
	LinearLayout tabStrip;
	LinearLayout tabBar;
	RelativeLayout tabRoot;
	ViewPager viewPager;
	public ArrayList<NamedCount> categories = new ArrayList<NamedCount>();
	int currentIndex = 0;
	int screenWidth = 0;
	public ImageView leftArrow;
	public ImageView rightArrow;
	private int itemWidth = 0;
	private float textSize = 0f;
	private int tabPadding = 0;
	private ArrayList<Fragment> fragments = new ArrayList<>();
	/**
	 * Page changes from the pager go through this listener, which setupPager installs on every
	 * rebuild.
	 */
	public ViewPager.OnPageChangeListener pageChangeListener = new TabPageChangeListener(this);
	Handler handler = new ProgressHandler(this);

	/**
	 * Clearing the strip first lets buildTabs run again after categories change without
	 * duplicating tabs; each tab's id equals its index, and only the currentIndex tab starts
	 * selected.
	 */
	final void buildTabs() {

		tabStrip.removeAllViews();
		int tabCount = categories.size();
		columnScrollView.setParam(this, screenWidth, tabStrip, null, null, tabBar, tabRoot);
		for (int i = 0; i < tabCount; i++) {
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
			lp.leftMargin = 5;
			lp.rightMargin = 5;

			TextView tv = new TextView(this);
			tv.setBackgroundResource(R.drawable.sliding_tab);
			tv.setLayoutParams(lp);
			tv.setGravity(Gravity.CENTER);
			tv.setPadding(tabPadding, tabPadding, tabPadding, tabPadding);
			tv.setId(i);
			tv.setSingleLine();
			tv.setText(categories.get(i).getName());
			tv.setTextColor(Color.BLACK);
			tv.setTextSize(textSize);

			if (currentIndex == i) {
				tv.setSelected(true);
			}
			tv.setOnClickListener(new TabClickListener(this));
			tabStrip.addView(tv, i, lp);
		}

		setupPager();
	}

	// scrolls the chosen tab to the middle of the screen and marks it selected
	static void selectTab(BaseTabFragAct act, int tabIndex) {
		act.currentIndex = tabIndex;
		for (int i = 0; i < act.tabStrip.getChildCount(); i++) {
			View checkView = act.tabStrip.getChildAt(tabIndex);
			int tabWidth = checkView.getMeasuredWidth();
			int scrollX = checkView.getLeft() + tabWidth / 2 - act.screenWidth / 2;
			act.columnScrollView.smoothScrollTo(scrollX, 0);
		}
		for (int i = 0; i < act.tabStrip.getChildCount(); i++) {
			act.tabStrip.getChildAt(i).setSelected(i == tabIndex);
		}
	}

	public abstract Fragment createFragment(int position);

	/**
	 * Rebuilds the fragment list from scratch and always opens at page 0, whatever currentIndex
	 * holds.
	 */
	private void setupPager() {
		fragments.clear();
		int tabCount = categories.size();
		for (int i = 0; i < tabCount; i++) {
			// Each category's count value, not its index, is what createFragment receives.
			Fragment f = createFragment(categories.get(i).getCount());
			fragments.add(f);
		}
		FragmentsAdapter pagerAdapter = new FragmentsAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(pageChangeListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		itemWidth = screenWidth / 4; // 分类选择
		// Dividing the pixel size by scaledDensity converts it to sp, which setTextSize expects;
		// for example, 42 px at 3.0 gives 14 sp.
		textSize = getResources().getDimensionPixelSize(R.dimen.text_size_3) / dm.scaledDensity;
		// For example, a 1080-pixel-wide screen gives 18-pixel padding on every side of each tab.
		tabPadding = screenWidth / 60;

		// 上次点击tab的位置，默认是第一个
		PrefUtils.put(baseCtx, "YIYA_tab_cate", "CATEGROY_TAG", 0);

		// titlebar
		rightIcon = (ImageView) findViewById(R.id.rightIcon);
		titleView = (TextView) findViewById(R.id.toptitle);

		leftIcon = (ImageView) findViewById(R.id.leftIcon);
		leftButton = (ViewGroup) findViewById(R.id.btnLeft);
		rightButton = (ViewGroup) findViewById(R.id.btnRight);

		leftButton.setOnClickListener(new TabFragActLeftClickListener(this));
		rightButton.setOnClickListener(new TabFragActRightClickListener(this));
		titleView.setText("最新资讯");
		rightIcon.setVisibility(View.VISIBLE);
		rightIcon.setImageResource(R.drawable.to_send);
		leftIcon.setVisibility(View.VISIBLE);
		leftIcon.setImageResource(R.drawable.to_user_center);

		columnScrollView = (ColumnHorizontalScrollView) findViewById(R.id.mColumnHorizontalScrollView);
		tabStrip = (LinearLayout) findViewById(R.id.lay_tops);
		tabRoot = (RelativeLayout) findViewById(R.id.rl_column);
		viewPager = (ViewPager) findViewById(R.id.order_goods_pager);
		leftArrow = (ImageView) findViewById(R.id.pre_img);
		rightArrow = (ImageView) findViewById(R.id.next_img);

		categories = new ArrayList<NamedCount>();
		String cates = PrefUtils.getString(baseCtx, "YIYA_tab_cate", NamedCount.EMPTY, "");
		categories = NamedCount.unpack(cates);

		// Both branches build the tabs; only an empty or missing list also shows loading and
		// fetches categories in the background.
		if (categories != null && categories.size() > 0) {
			buildTabs();
		} else {
			buildTabs();
			loading();
			new Thread(new LoadTabTypesTask(this, NamedCount.EMPTY)).start();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

}
