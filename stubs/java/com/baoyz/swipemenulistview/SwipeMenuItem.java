// Stand-in for SwipeMenuListView's (com.baoyz.swipemenulistview, not served by Maven Central) SwipeMenuItem:
// one button of a row's swipe menu (title, its size and colour, background, width in pixels).
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {
	final Context context;
	String title;
	int titleSize = 15;
	int titleColor = 0xff000000;
	Drawable background;
	int width;

	public SwipeMenuItem(Context context) {
		this.context = context;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleSize(int sp) {
		this.titleSize = sp;
	}

	public void setTitleColor(int color) {
		this.titleColor = color;
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	public void setWidth(int width) {
		this.width = width;
	}
}
