/*
 * Builds the swipe menu for list rows: view type 1 gets two titled buttons with equal width and
 * text style but different background colors, and every other view type gets none.
 */
package com.aldavex.myake.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.aldavex.utils.DensityUtils;

/**
 * This is for swipe menu creator to build a menu
 * in the items in List View.
 * */
public final class SwipeMenuBuilder implements SwipeMenuCreator {
	private Context context;
	public SwipeMenuBuilder(Context context) {
		this.context = context;
	}

	/*
	 * Add Buttons on swipe item layout.
	 * */
	@Override
	public final void create(SwipeMenu menu) {
		// The type comes from the menu, so which rows get buttons depends on the view types the
		// list's adapter reports.
		switch (menu.getViewType()) {
		case 1:
			// Each item is 55 dp wide via DensityUtils.dpToPx and has a size 17 white title; the
			// two items are added in this order.
			SwipeMenuItem editItem = new SwipeMenuItem(context);
			editItem.setBackground(new ColorDrawable(0xff999999));
			editItem.setWidth(DensityUtils.dpToPx(context, 55.0F));
			editItem.setTitle("编辑");
			editItem.setTitleSize(17);
			editItem.setTitleColor(Color.WHITE);
			menu.addMenuItem(editItem);
			SwipeMenuItem deleteItem = new SwipeMenuItem(context);
			deleteItem.setBackground(new ColorDrawable(0xffE52E44));
			deleteItem.setWidth(DensityUtils.dpToPx(context, 55.0F));
			deleteItem.setTitle("删除");
			deleteItem.setTitleSize(17);
			deleteItem.setTitleColor(Color.WHITE);
			menu.addMenuItem(deleteItem);
			break;
		default:
			break;
		}
	}
}
