/*
 * ACTION_DOWN records the time and raw touch point in MainFragment's shared fields, ACTION_MOVE
 * hands each event to fragment.updateImagePosition, and ACTION_UP chooses between a click and a
 * slide toward the nearer side through fragment.slideview.
 */
package com.aldavex.myake.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.aldavex.myake.R;

/**
 * Drags the floating certification badge (img_auth); a short touch clicks it.
 */
final class MainTouchListener implements View.OnTouchListener {
	final MainFragment fragment;

	MainTouchListener(MainFragment mainFragment) {
		this.fragment=mainFragment;
	}

	@Override
    public final boolean onTouch(View view, MotionEvent event) {
		// Events for any other view are consumed and ignored.
		if( view.getId() !=R.id.img_auth){return true;}
		fragment.web_grp.requestDisallowInterceptTouchEvent(true);//解除父控件的手势干扰
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        	fragment.downTime = System.currentTimeMillis();
                fragment.dex_x=(int) event.getRawX();
                fragment.dex_y=(int) event.getRawY();
                fragment.time=0;
                // The offset of the finger inside the badge is stored in lastDeltaX and
                // lastDeltaY.
                int[] location =  new  int [ 2 ] ;
                view.getLocationOnScreen(location);
                fragment.lastDeltaX=(int) (event.getRawX()-location[0]);
                fragment.lastDeltaY=(int) (event.getRawY()-location[1]);
                break;
        case MotionEvent.ACTION_MOVE:
                fragment.time=1;
                fragment.updateImagePosition(view, event);
                break;
        case MotionEvent.ACTION_UP:
        	// From here downTime holds the press duration, and dex_x and dex_y hold the
        	// displacement since ACTION_DOWN.
        	fragment.downTime = System.currentTimeMillis() - fragment.downTime;
            fragment.dex_x=(int) (fragment.dex_x-event.getRawX());
            fragment.dex_y=(int) (fragment.dex_y-event.getRawY());
            double testMove = Math.sqrt(fragment.dex_x*fragment.dex_x+fragment.dex_y*fragment.dex_y);
            // A press shorter than 100 ms, or a move under 10 after dividing by scale, counts as a
            // click; with scale 2, a 15 px move gives 7.5 and clicks.
            if (fragment.downTime<100||testMove/fragment.scale<10) {// 如果小于100毫秒
                view.performClick();
                break;
            } else {
                // 滑向较近的一侧
                int animate_offset_x = fragment.web_grp.getWidth() - fragment.lastX - view.getWidth();
                boolean isleft=false;
                if (fragment.lastX<animate_offset_x) {
                	isleft=true;
                    animate_offset_x = 0 - fragment.lastX;
                }
                // Offsets of one pixel or less skip the animation and pin the badge at once with
                // the same 51 by 37 scaled parameters.
                if (Math.abs(animate_offset_x)>1) {
					fragment.slideview(0, animate_offset_x);
				}else{
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int)(51*fragment.scale), (int)(37*fragment.scale));
                if (isleft) {
					lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
				}else{
					lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
				}

                lp.topMargin = fragment.imgAuth.getTop();
                fragment.imgAuth.setLayoutParams(lp);
                }
                break;
            }
        default:
                break;
        }
	// Returning true keeps the rest of the gesture coming to this listener.
	return true;
            	
    }
}
