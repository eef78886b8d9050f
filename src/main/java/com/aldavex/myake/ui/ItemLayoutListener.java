/*
 * One-shot global-layout listener that sizes the photo cells of JieSuanDetailAdapter rows once the
 * photo container's width is known. It stores the size in the adapter so that later rows can reuse
 * it.
 */
package com.aldavex.myake.ui;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.aldavex.utils.DensityUtils;

/**
 * 布局计算完成监听器
 */
final class ItemLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

	private final ViewGroup container;
	final JieSuanDetailAdapter adapter;

	ItemLayoutListener(JieSuanDetailAdapter adapter, ViewGroup c) {
		this.adapter = adapter;
		container = c;
	}

	@Override
	public final void onGlobalLayout() {
		// Removed first, so the sizing runs only once for each registration.
		container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		// Four square cells share the width left after 30dp. For example, a 1000px container with
		// 30dp equal to 90px gives (1000-90)/4 = 227px.
		adapter.itemWidth = (container.getWidth()-DensityUtils.dpToPx(adapter.activity.baseCtx, 30.0F))/4;
		adapter.itemParams = new LinearLayout.LayoutParams(adapter.itemWidth, adapter.itemWidth);
		adapter.itemParams.setMargins(0, 0, DensityUtils.dpToPx(adapter.activity.baseCtx, 6.0F), 0);
		for(int i=0;i<container.getChildCount();i++)
		{
			container.getChildAt(i).setLayoutParams(adapter.itemParams);
		}
		
	}
}
