/*
 * Hosts a two-page ViewPager, whose pages come from FragmentTabsAdapter, and keeps it in step with
 * a radio group. Checking a button moves the pager, and settling on a page checks the button at
 * the same index. The back button closes the activity.
 */
package com.aldavex.myake.ui;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.aldavex.myake.R;
import com.aldavex.myake.adapter.FragmentTabsAdapter;
import com.aldavex.myake.base.BaseMyFrgAct;

public class CountManageAct extends BaseMyFrgAct implements ViewPager.OnPageChangeListener,android.view.View.OnClickListener,RadioGroup.OnCheckedChangeListener{
	private RadioGroup radioGroup;
	private ViewPager viewPager;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewpager_default);
		// The radio group sits inside the included act_home_radio1 view, so the lookup goes
		// through that view first.
		radioGroup=(RadioGroup) findViewById(R.id.act_home_radio1).findViewById(R.id.myRadioGroup);
		radioGroup.setOnCheckedChangeListener(this);
		findViewById(R.id.bt_back).setOnClickListener(this);
		viewPager=(ViewPager) findViewById(R.id.viewPager);
		FragmentTabsAdapter adapter=new FragmentTabsAdapter(getSupportFragmentManager(), this);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);
	}

	@Override
	public void confRsult(Message msg) {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup arg0, int checkedId) {
		// Only two ids are mapped, to pages 0 and 1; any other checked id leaves the pager where
		// it is.
		if (checkedId==R.id.rb_count_manage1) {
			viewPager.setCurrentItem(0);
		}else if (checkedId==R.id.rb_count_manage2) {
			viewPager.setCurrentItem(1);
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	/**
	 * Relies on the radio group's child order matching page order, and on the child at each page
	 * index being a RadioButton. The checked change that follows asks for the page already shown.
	 */
	@Override
	public void onPageSelected(int index) {
		// 页面切换时同步选中对应的单选按钮
		((RadioButton) radioGroup.getChildAt(index)).setChecked(true);
	}

}
