/*
 * Sizes the photo thumbnails in a container once its width is known after layout. It stores the
 * shared size and layout params on the owner and applies them to every child present at that
 * moment.
 */
package com.aldavex.myake.adapter;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.aldavex.utils.DensityUtils;

final class GridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ProjectTreatmentAdapter owner;
	private final ViewGroup container;

    GridLayoutListener(ProjectTreatmentAdapter owner, ViewGroup container) {
		this.owner = owner;
		this.container = container;
	}

	@SuppressWarnings("deprecation")
	@Override
	public final void onGlobalLayout() {
		container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		// Four squares share the width minus 30 dp; e.g. a width of 1000 px with dpToPx returning
		// 90 gives (1000 - 90) / 4 = 227 px, because integer division drops the remainder.
		owner.imageSpacing = (container.getWidth() - DensityUtils.dpToPx(owner.context, 30.0F)) / 4;
		owner.imageLayoutParams = new LinearLayout.LayoutParams(owner.imageSpacing, owner.imageSpacing);
		owner.imageLayoutParams.setMargins(0, 0, DensityUtils.dpToPx(owner.context, 6.0F), 0);
		for (int i = 0; i < container.getChildCount(); i++) {
			container.getChildAt(i).setLayoutParams(owner.imageLayoutParams);
		}
	}
}
