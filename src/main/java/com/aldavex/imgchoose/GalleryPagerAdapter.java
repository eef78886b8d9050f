package com.aldavex.imgchoose;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.aldavex.utils.ViewPagerFixed;

import java.util.ArrayList;

/** One page per view of the list; the list is the activity's, so a removed view leaves the pager. */
final class GalleryPagerAdapter extends PagerAdapter {
	final GalleryActivity activity;
	private final ArrayList<View> pageViews;

	GalleryPagerAdapter(GalleryActivity gallery, ArrayList<View> views) {
		activity = gallery;
		pageViews = views;
	}

	@Override
	public final int getCount() {
		return pageViews == null ? 0 : pageViews.size();
	}

	// pages are rebuilt on every change, so a deleted page does not stay
	@Override
	public final int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public final Object instantiateItem(View container, int position) {
		View page = pageViews.get(position);
		((ViewPagerFixed) container).addView(page, 0);
		return page;
	}

	@Override
	public final void destroyItem(View container, int position, Object object) {
		((ViewPagerFixed) container).removeView((View) object);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
