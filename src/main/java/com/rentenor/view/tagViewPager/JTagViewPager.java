/*
 * Shows pages from a ViewFactory in a full-size ViewPager, with a row of dot indicators along the
 * bottom, and can advance one page per delay. Calls must come in order: initViews creates the
 * pager and the dot row, setViewFactory and enableAutoPlay set what the adapter reads, and
 * setPageCount attaches a TagPagerAdapter, builds the dots and posts the first tick. The view
 * itself is the Runnable ticked on its Handler. Touches, page changes, attach and detach remove or
 * repost that tick, and currentDot tracks which dot is lit.
 */
package com.rentenor.view.tagViewPager;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aldavex.myake.R;

import java.util.ArrayList;
import java.util.List;

public class JTagViewPager extends RelativeLayout implements ViewPager.OnPageChangeListener,Runnable{
	private ViewPager viewPager;
	
	/**
	 * These are package-private so TagPagerAdapter can read them: the factory builds each page,
	 * pageCount is the divisor for the position modulo, and autoPlay switches the adapter to its
	 * endless count.
	 */
	ViewFactory viewFactory;
	int pageCount;
	PageChangeListener pageListener ;
	boolean autoPlay = false;
	
	private int autoPlayDelay = 5000;
	private Handler handler = new Handler();
	
	private int dotSize = 16 ;
	private int dotMargin = 5;
	private int selectedDotRes;
	private int unselectedDotRes;
	private LinearLayout dotContainer;
	private List<ImageView> dots = new ArrayList<ImageView>();
	private int dotBottomOffset = 20;
	private int currentDot = 0;
	private boolean needsDotReset = false;
	private Context context;
	
	public JTagViewPager(Context context) {
		super(context);
		this.context = context;
	}
	
	public JTagViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	/**
	 * Needs initViews first, since it uses viewPager and dotContainer. The factory and the
	 * auto-play flag must also be set first, because the adapter reads them as soon as it is
	 * attached and the first tick is only posted here.
	 */
	public final void setPageCount(int pageNum){
		this.pageCount = pageNum;
		viewPager.setAdapter(new TagPagerAdapter(this));
		
		initDots(pageCount);	
		if(autoPlay){
			handler.postDelayed(this, autoPlayDelay);
		}
	}
	
	/**
	 * Rebuilds the dots from nothing, so a second setPageCount leaves no old dots behind. Dot 0
	 * starts selected to match the pager's first page. A count of 0 leaves the list empty, and
	 * onPageSelected and run then return early.
	 */
	private void initDots(int pageCount){
		dotContainer.removeAllViews();
        dots.clear();
		LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(dotSize,dotSize);
		rlp.setMargins(dotMargin, 0, dotMargin, 0);
		
		for(int i = 0 ; i < pageCount ; i ++){
			ImageView dot = new ImageView(context);
			dot.setLayoutParams(rlp);
			if(i == 0)
				dot.setImageResource(selectedDotRes);
			else
				dot.setImageResource(unselectedDotRes);
			dot.setScaleType(ImageView.ScaleType.FIT_XY);
			dots.add(dot);
			dotContainer.addView(dot);
		}
		//keep the dots had been brone to front.
		dotContainer.bringToFront();
	}
	
	/**
	 * Builds the dot row pinned to bottom centre and the full-size pager. The row is added before
	 * the pager, so it is the bringToFront call in initDots that lifts it above the pages.
	 */
	public final void initViews(int dotSize , int dotMargin){
		selectedDotRes = R.drawable.home_dot_hl;
		unselectedDotRes = R.drawable.home_dot;
				
		//initialize container for dots
		dotContainer = new LinearLayout(context);
		RelativeLayout.LayoutParams lp  = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.setMargins(0, 0, 0,dotBottomOffset);
		dotContainer.setLayoutParams(lp);
		addView(dotContainer);
		dotContainer.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		dotContainer.setBottom(dotBottomOffset);

		//initialize viewpager 
		viewPager = new ViewPager(context);
		viewPager.setOnPageChangeListener(this);
		RelativeLayout.LayoutParams prlp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		viewPager.setLayoutParams(prlp);
		addView(viewPager);
	}
	
	public final void setViewFactory(ViewFactory viewFactory){
		this.viewFactory = viewFactory;
	}
	
	public final void setPageChangeListener(PageChangeListener l){
		this.pageListener = l;
	}
	
	/**
	 * Only stores the flag and the delay and starts nothing itself, so call it before
	 * setPageCount, which posts the first tick and whose adapter reads autoPlay for its count.
	 */
	public final void enableAutoPlay(boolean autoPlay , int delay){

		this.autoPlay = autoPlay;
		this.autoPlayDelay = delay;
	}
	
	float downX;
	float downY;
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// Runs before the children see the event. A press cancels the pending tick and claims the
		// gesture from the parent. On a move the parent gets it back only when the drag is at
		// least as vertical as horizontal: dx 30, dy 10 keeps it, while dx 10, dy 30 releases it.
		// Lifting or cancelling reposts the tick.
		switch(ev.getAction()){
		case MotionEvent.ACTION_DOWN:
			handler.removeCallbacks(this);
			downX = ev.getX();
			downY = ev.getY();
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			float offsetX = Math.abs(ev.getX()-downX);
			float offsetY = Math.abs(ev.getY()-downY);
			
			if(offsetX > offsetY)
				getParent().requestDisallowInterceptTouchEvent(true);
			else {
				getParent().requestDisallowInterceptTouchEvent(false);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			if(autoPlay){
				handler.postDelayed(this, autoPlayDelay);
			}
			getParent().requestDisallowInterceptTouchEvent(false);
			break;
		}

		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public void onPageScrollStateChanged(int i) {
		
	}

	@Override
	public void onPageScrolled(int i, float v, int j) {
		
	}

	@Override
	public void onPageSelected(int i) {
		if(pageListener != null)
			pageListener.onPageSelected(i);
		
		if(dots.isEmpty())
			return;
		
		if(needsDotReset){
	        currentDot = 0;
	        needsDotReset = false;
		}
		
		// Without auto-play every dot is repainted, so only dot i stays selected. With auto-play
		// the adapter positions run past pageCount, so the dot index is i modulo pageCount; with 3
		// pages, position 7 lights dot 1. The pending tick is then replaced, so the next advance
		// comes a full delay after this change.
		if(!autoPlay){
			//switch normally
			for(int j = 0 ; j < dots.size() ; j++){
				if(j == i){
					dots.get(i).setImageResource(selectedDotRes);
				} else {
					dots.get(j).setImageResource(unselectedDotRes);
				}
			}
		} else {			
			dots.get(currentDot).setImageResource(unselectedDotRes);
			currentDot = i % pageCount;
			dots.get(currentDot).setImageResource(selectedDotRes);
			handler.removeCallbacks(this);
			handler.postDelayed(this, autoPlayDelay);
		}
	}
	
	@Override
	public void run() {
		if(dots.isEmpty())
			return;
		// Advances one position and lights the dot by the same modulo as onPageSelected. The tick
		// reposts itself at the end, so it keeps running until a touch or a detach removes it.
		int last = viewPager.getCurrentItem();
		
		if(needsDotReset && currentDot >= pageCount){
			currentDot = 0;
		}
		dots.get(currentDot).setImageResource(unselectedDotRes);
		viewPager.setCurrentItem(last+1);
		currentDot = viewPager.getCurrentItem() % pageCount;
		dots.get(currentDot).setImageResource(selectedDotRes);
		
		handler.postDelayed(this, autoPlayDelay);
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts auto-play on reattach only when dots exist, that is, once setPageCount has run
		// with pages. Removing first keeps an earlier pending tick from running as well.
		if(autoPlay && !dots.isEmpty()){
			handler.removeCallbacks(this);
			handler.postDelayed(this, autoPlayDelay);
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		// Drops the pending tick so the handler stops advancing a pager that is no longer on
		// screen.
		handler.removeCallbacks(this);
		super.onDetachedFromWindow();
	}
}
