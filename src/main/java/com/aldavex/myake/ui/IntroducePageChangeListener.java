/*
 * Watches the introduction pages and, unless the activity's flag is 1, starts the main screen 300
 * ms after the last page is selected.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.support.v4.view.ViewPager;

final class IntroducePageChangeListener implements ViewPager.OnPageChangeListener
{
	final IntroduceActivity owner;
	
	IntroducePageChangeListener(final IntroduceActivity paramIntroduceActivity)
	{
		super();
		owner = paramIntroduceActivity;
	}
	
	public final void onPageScrollStateChanged(int paramInt)
	{
	}
	
	public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
	{
	}
	
	public final void onPageSelected(int paramInt)
	{
		// The last index is size minus one, so with 4 pages only position 3 triggers the delayed
		// start.
		if ((owner.flag != 1) && (paramInt == -1 + owner.pageViews.size())) {
			new Handler().postDelayed(new StartMainRunnable(this), 300L);
		}
	}
}
