/*
 * Removes the view from the container's layout only if it is still a child, so running twice is
 * harmless, and calls onViewsRemoved when exactly one child is left.
 */
package com.aldavex.utils;

import android.view.View;

final class ViewRemovalRunnable implements Runnable {
	final AnimatedContainer container;
	private final View view;

	ViewRemovalRunnable(AnimatedContainer container, View view) {
		this.container = container;
		this.view = view;
	}

	@Override
	public final void run() {
		// 从容器中删除该视图
		if (null != view) {
			if (container.layout.indexOfChild(view) >= 0) {
				container.layout.removeView(view);
				if (container.layout.getChildCount() == 1) {
					container.onViewsRemoved();
				}
			}
		}
	}
}
