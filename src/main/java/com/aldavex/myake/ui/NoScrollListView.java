package com.aldavex.myake.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that measures to the full height of all its rows, so it can sit inside a scrolling
 * parent without scrolling by itself.
 */
public class NoScrollListView extends ListView {

    public NoScrollListView(Context context) {
    	super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
    	super(context, attrs);
    }

    public NoScrollListView(Context context, AttributeSet attrs,
	    int defStyle) {
    	super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	// A measure spec keeps its mode in the top two bits, so MAX_VALUE >> 2 is the largest size
    	// that fits; with AT_MOST the list reports the height of every row instead of a clipped
    	// one.
    	int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
    			MeasureSpec.AT_MOST);
    	
    	super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
