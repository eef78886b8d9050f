package com.rentenor.view.tagViewPager;

import android.view.View;
import android.view.ViewGroup;

/**
 * <pre>
 * All view created for instantiateItem should be generated through the factory.
 * </pre>
 */
public interface ViewFactory {

	/**
	 * The shown adapter always passes a position from 0 to pageCount-1, even when its count is
	 * unbounded.
	 */
	public View createView(ViewGroup container , int position);
	
}
