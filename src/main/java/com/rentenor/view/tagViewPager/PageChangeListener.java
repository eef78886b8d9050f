package com.rentenor.view.tagViewPager;

/**
 * Receives the raw ViewPager position. With auto-play this can go beyond the page count.
 */
public interface PageChangeListener {
	/**
	 * Called when the current page has been changed.
	 * 
	 * @param position The value of current page.
	 */
	public void onPageSelected(int position);
}
