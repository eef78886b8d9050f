/*
 * Measures the video view so it keeps the clip's aspect ratio inside the space its parent offers.
 * PreparedListener passes in the clip's pixel size once the media is ready; until both sizes are
 * above 0, the offered size is used unchanged.
 */
package com.talvevo.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 
 * Derived from main VideoView to enable choice of full screen mode.
 *
 */
public class FullScreenVideoView extends VideoView {

	private int videoWidth;
	private int videoHeight;
	
    public FullScreenVideoView(Context context) {
        super(context);
    }
    
    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void setVideoWidth(int w){
    	videoWidth = w;
    }
    
    public final void setVideoHeight(int h){
    	videoHeight = h;
    }
    
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // getDefaultSize takes the clip size when the parent leaves the size unspecified, and the
        // offered size otherwise.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
        	// Cross-multiplying compares the two aspect ratios without division. For a 1920x1080
        	// clip in 1080x1920, 1920*1920 exceeds 1080*1080, so the height shrinks to
        	// 1080*1080/1920 = 607 and the clip fills the width. Equal ratios keep both sizes.
        	if ( videoWidth * height  > videoHeight * width ) {
                height = width * videoHeight / videoWidth;
            } else if ( videoWidth * height  < videoHeight * width ) {
                width = height * videoWidth / videoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }
}
