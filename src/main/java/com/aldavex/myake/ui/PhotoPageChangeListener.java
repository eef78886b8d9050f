/*
 * Keeps the page counter of PhotoActivity in step with the pager by handling page selection only.
 * Pages are numbered from zero, so selecting page 0 of 5 shows 1/5.
 */
package com.aldavex.myake.ui;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

final class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
	final PhotoActivity activity;

	PhotoPageChangeListener(PhotoActivity paramPhotoActivity) {
		this.activity = paramPhotoActivity;
	}

	public final void onPageScrollStateChanged(int paramInt) {
	}

	public final void onPageScrolled(int paramInt1, float paramFloat,
			int paramInt2) {
	}

	public final void onPageSelected(int paramInt) {
		TextView localTextView = this.activity.indexText;
		localTextView.setText((paramInt + 1) + "/"
				+ this.activity.photoCount);
	}
}
