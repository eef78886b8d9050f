/*
 * Fallback for the main web page's load. If loading has not completed when this runs, image
 * loading is turned on, the pull-to-refresh ends and the progress bar hides.
 */
package com.aldavex.myake.fragment;

import android.view.View;

final class MainLoadTimeoutTask implements Runnable 
{
	MainLoadTimeoutTask( MainFragment mainFragment ) 
	{
		this.fragment = mainFragment;
	}
	
	
	@Override
	public final void run() 
	{
		if( !fragment.loadCompleted ) 
		{
			fragment.mWebView.getSettings().setLoadsImagesAutomatically(true);
			fragment.pWebView.onRefreshComplete();
			fragment.mProgressBar.setVisibility(View.GONE);
		}
	}
	
		
	private final MainFragment fragment;
}
