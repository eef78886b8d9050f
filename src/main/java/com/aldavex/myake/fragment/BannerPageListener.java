/*
 * Keeps the banner caption in step with the pager: on each page change it records the selected
 * index on NewsListFragment and fades in that entry's title.
 */
package com.aldavex.myake.fragment;

import android.view.animation.AnimationUtils;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.ZiXunEntity;
import com.rentenor.view.tagViewPager.PageChangeListener;

import java.util.ArrayList;

final class BannerPageListener implements PageChangeListener{
	private final ArrayList items;
	final NewsListFragment fragment;
	BannerPageListener(NewsListFragment fragment,final ArrayList items){
		this.fragment=fragment;
		this.items=items;
	}
	@Override
	public final void onPageSelected(final int oldPosition) {
		// Positions fold onto the list by modulo, so 6 with 4 items selects item 2.
		final int newPosition = oldPosition % items.size();
		fragment.bannerIndex = newPosition;
		// Clearing first drops any caption animation still running before the new one is set.
		fragment.bannerTitle.clearAnimation();
		fragment.bannerTitle.setAnimation(AnimationUtils.loadAnimation(fragment.activity,R.anim.text_show_anim));
		// Appending "" turns a null title into the text "null".
		fragment.bannerTitle.setText(((ZiXunEntity)items.get(newPosition)).getTitle()+ "");
	}

};
