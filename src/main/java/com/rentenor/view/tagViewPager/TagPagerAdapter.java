/*
 * Feeds JTagViewPager's pages by reading its package-private fields. The count comes from
 * pageCount and autoPlay, each page view comes from its ViewFactory, and removed pages are taken
 * out of the container.
 */
package com.rentenor.view.tagViewPager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class TagPagerAdapter extends PagerAdapter{
	
	final JTagViewPager pager;
	
	public TagPagerAdapter(JTagViewPager pager){
		this.pager = pager;
	}
	
	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public final int getCount() {
		// With auto-play and more than one page the count is effectively endless, so the
		// auto-advance never reaches a last page. One page, or no auto-play, gives the real count.
		if(pager.autoPlay && pager.pageCount>1){
			return Integer.MAX_VALUE;
		} else {			
			return pager.pageCount ;
		}
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		//将当前位置作了一个 取模操作，防止上面getCount取最大值时，viewFactory会出现越界的情况。
		View view = pager.viewFactory.createView(container , position % pager.pageCount);
		return view;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
