/*
 * Only page selection matters here; scroll progress and scroll state changes are deliberately
 * ignored.
 */
package com.aldavex.imgchoose;

import android.support.v4.view.ViewPager;

/** Keeps GalleryActivity.index on the page shown, the one 删除 removes. */
final class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {
	final GalleryActivity activity;

	GalleryPageChangeListener(GalleryActivity gallery) {
		activity = gallery;
	}

	@Override
	public final void onPageSelected(int position) {
		// Without this, index keeps its old value and 删除 removes the wrong entry from
		// SelectedImages and the pager.
		activity.index = position;
	}

	@Override
	public final void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}
}
