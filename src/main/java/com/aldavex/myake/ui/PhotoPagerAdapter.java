/*
 * Serves a fixed list of prepared page views to a ViewPagerFixed for PhotoActivity. Each position
 * maps to the view at position % pageCount. instantiateItem and destroyItem add and remove that
 * same view, so the view itself is the page key checked by isViewFromObject.
 */
package com.aldavex.myake.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.aldavex.utils.ViewPagerFixed;

import java.util.List;

final class PhotoPagerAdapter extends PagerAdapter {
	final PhotoActivity activity;
	private int pageCount;
	private List<View> pageViews;

	public PhotoPagerAdapter(PhotoActivity paramPhotoActivity, List paramList) {
		this.activity = paramPhotoActivity;
		this.pageViews = paramList;
		// pageCount is cached here, and a null list gives 0 pages.
		this.pageCount = paramList == null ? 0 : paramList.size();
	}

	public final void destroyItem(View paramView, int paramInt, Object paramObject) {
		((ViewPagerFixed) paramView)
				.removeView(this.pageViews.get(paramInt
						% this.pageCount));
	}

	public final void finishUpdate(View paramView) {
	}

	public final int getCount() {
		return this.pageCount;
	}

	// Always report the item as changed so pages are rebuilt on refresh
	public final int getItemPosition(Object paramObject) {
		// -2 is PagerAdapter.POSITION_NONE.
		return -2;
	}

	public final Object instantiateItem(View paramView, int paramInt) {
		// If adding the view throws, the exception is swallowed and the same view is still
		// returned.
		try {
			((ViewPagerFixed) paramView).addView(
					this.pageViews.get(paramInt % this.pageCount), 0);
			return this.pageViews.get(paramInt % this.pageCount);
		} catch (Exception localException) {
		}
		return this.pageViews.get(paramInt % this.pageCount);
	}

	public final boolean isViewFromObject(View paramView, Object paramObject) {
		return paramView == paramObject;
	}
}
