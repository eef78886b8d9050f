/*
 * Pages the introduction screens of IntroduceActivity, reading its pageViews and pageImages lists
 * with the same index, so the two must keep the same length and order.
 */
package com.aldavex.myake.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

final class IntroducePagerAdapter extends PagerAdapter
{
	final IntroduceActivity owner;
	
	IntroducePagerAdapter(final IntroduceActivity paramIntroduceActivity)
	{
		super();
		owner = paramIntroduceActivity;
	}
	
	public final void destroyItem(final View paramView, final int paramInt, final Object paramObject)
	{
		((ViewPager) paramView).removeView(owner.pageViews.get(paramInt));
		// Clearing the bitmap once the page is removed lets the decoded image go while the page is
		// off screen; instantiateItem decodes it again when the page returns.
		owner.pageImages.get(paramInt).setImageBitmap(null);
	}
	
	public final int getCount()
	{
		return owner.pageViews.size();
	}
	
	public final Object instantiateItem(final View paramView, final int paramInt)
	{
		((ViewPager) paramView).addView(owner.pageViews.get(paramInt));
		owner.pageImages.get(paramInt).setScaleType(ImageView.ScaleType.FIT_XY);
		// Only images without a background get a decoded bitmap.
		if (owner.pageImages.get(paramInt).getBackground() == null)
		{
			owner.pageImages.get(paramInt).setImageBitmap(IntroduceActivity.decodeImage(owner, paramInt));
		}
		return owner.pageViews.get(paramInt);
	}
	
	public final boolean isViewFromObject(final View paramView, final Object paramObject)
	{
		// instantiateItem returns the page view itself as the page's key, so an identity check
		// matches a view to its page.
		return paramView == paramObject;
	}
}
