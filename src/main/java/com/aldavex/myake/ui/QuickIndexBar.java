/*
 * Draws a vertical strip of 27 index labels, "#" then A to Z, each in an equal slice of the view's
 * height, and turns touches into label selections. onSizeChanged sets the slice height,
 * onTouchEvent maps a touch's y to a slot and reports its label through StringCallback only when
 * the slot changes, and onDraw paints that slot in red. Lifting the finger clears the selection.
 */
package com.aldavex.myake.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class QuickIndexBar extends View {
	private Paint paint;
	private static final String[] indexLetters=new String[]{ "#","A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
		 "K", "L", "M", "N", "O", "P", "Q",
		 "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
	/**
	 * Height of one slot; 0 until onSizeChanged runs.
	 */
	private float letterHeight;
	private int viewWidth;
	/**
	 * Index of the touched slot, or -1 when no finger is down.
	 */
	int selectedIndex= -1;
	private StringCallback touchListener;

	public QuickIndexBar(Context context) {
		this(context,null);
		
	}

	public QuickIndexBar(Context context, AttributeSet attrs) {
		this(context,attrs,0);
	}
	public QuickIndexBar(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs,defStyle);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
	}
	public final void setTouchListener(StringCallback paramStringCallback) {
		this.touchListener = paramStringCallback;
	}

	
	@Override
	protected void onDraw(Canvas canvas) {
		for(int i=0;i<indexLetters.length;i++){
			String letter = indexLetters[i];
			float letterWidth = paint.measureText(letter);
			// Centers the letter in the view's width.
			int startx=(int)((viewWidth/2.0F)-(letterWidth/2.0F));
			Rect rect =new Rect();
			paint.getTextBounds(letter, 0,letter.length(), rect);
			int leng = rect.height();
			
		
	    	// 12 sp is converted to pixels and rounded: with scaledDensity 2, 12 * 2 + 0.5 = 24.5
	    	// gives 24.
	    	int size =12; 
	    	float scale = getContext().getResources().getDisplayMetrics().scaledDensity; 
	    	 paint.setTextSize((int) (size * scale + 0.5f)); 
			
	    	  
			// The baseline sits half the glyph height below the slot's middle, so the glyph is
			// centered in it: glyph height 20, slot 20, i = 1 gives 10 + 10 + 20 = 40.
			int startY = (int)(leng/2.0F+letterHeight/2+i*letterHeight);
			if(selectedIndex==i){
				paint.setColor(Color.RED);
			}else{
				paint.setColor(0xff6CB1F9);
			}
			canvas.drawText(letter, startx, startY, paint);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		 super.onSizeChanged(w, h, oldw, oldh);
		 viewWidth= getMeasuredWidth();
		     // A 540-pixel-high view gives 540 / 27 = 20 pixels per slot.
		     letterHeight = 1.0F * getMeasuredHeight() / indexLetters.length;
		   }

	// 触摸事件
	@Override
	public boolean onTouchEvent(MotionEvent paramMotionEvent) {
		switch (MotionEventCompat.getActionMasked(paramMotionEvent)) {
		case MotionEvent.ACTION_DOWN:
			// Slot index is y divided by slot height, truncated: y = 45 with 20-pixel slots gives
			// 2, which is "B"; touches above or below the strip are ignored.
			int index = (int) (paramMotionEvent.getY() / this.letterHeight);
			if (index>=0&&index<indexLetters.length) {
				if (index != selectedIndex) {
					 if (this.touchListener != null) {
				         this.touchListener.onResult(indexLetters[index]);
					 }
				           Log.d("TAG", "onTouchEvent: " + indexLetters[index]);
					selectedIndex = index;
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			int selectedIndex2 = (int) (paramMotionEvent.getY() / this.letterHeight);
			if (selectedIndex2>=0 && selectedIndex2<indexLetters.length) {
				// Moving within the same slot does not fire the callback again.
				if (selectedIndex2 != selectedIndex) {
					if (this.touchListener != null) {
						touchListener.onResult(indexLetters[selectedIndex2]);
					}
					Log.d("TAG", "onTouchEvent: " + indexLetters[selectedIndex2]);
					selectedIndex = selectedIndex2;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			selectedIndex = -1;
			break;
		}
		invalidate();
		// Consuming every event keeps the move and up events coming to this view after the initial
		// down.
		return true;
	}
}
