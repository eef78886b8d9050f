/*
 * Caches child lookups in a SparseArray stored as the parent's tag, so each id is searched only
 * once. The tag must hold nothing else or the cast fails, and an id that is not found is searched
 * again on each call.
 */
package com.aldavex.utils;

import com.aldavex.myake.R;
import android.util.SparseArray;
import android.view.View;

public final class ViewFinder {

	private static final int atachId = R.id.img_item;
	
	/**
	 * 快速找到视图,有封装好的cache
	 */
	@SuppressWarnings("unchecked")
	public static <T extends View> T getCachedView(View srcView, int viewId) {
		SparseArray<View> views = (SparseArray<View>) srcView.getTag();
		if (views == null) {
			views = new SparseArray<View>();
			srcView.setTag(views);
		}
		View childView = views.get(viewId);
		if (childView == null) {
			childView = srcView.findViewById(viewId);
			views.put(viewId, childView);
		}
		return (T) childView;
	}
	
}
