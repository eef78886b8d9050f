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
		// Only view type 1 gets buttons: two of them, 55dp wide, grey first and red second. Every
		// other type gets an empty menu.
		switch (menu.getViewType()) {
		case 1:
			SwipeMenuItem editItem = new SwipeMenuItem(context);
			editItem.a(new ColorDrawable(0xff999999));
			editItem.c(DensityUtils.dpToPx(context, 55.0F));
			editItem.setTitle("编辑");
			editItem.a(17);
			editItem.b(Color.WHITE);
			menu.a(editItem);
			SwipeMenuItem deleteItem = new SwipeMenuItem(context);
			deleteItem.a(new ColorDrawable(0xffE52E44));
			deleteItem.c(DensityUtils.dpToPx(context, 55.0F));
			deleteItem.setTitle("删除");
			deleteItem.a(17);
			deleteItem.b(Color.WHITE);
			menu.a(deleteItem);
			break;
		default:
			break;
		}
	}
}
