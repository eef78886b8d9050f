/*
 * Pages a fixed list of prepared views, and each page key is the view itself.
 */
package com.selrelio.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of the face panel: one prepared view (a grid of faces) per page.
 */
public class FacePageAdeapter extends PagerAdapter {
	private List<View> lv;

	public FacePageAdeapter(List<View> lv) {
		this.lv = lv;
	}

	@Override
	public int getCount() {
		return lv.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = lv.get(position);
		// The same view object is added each time its page is shown; destroyItem removes it first,
		// so it can be added again.
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
