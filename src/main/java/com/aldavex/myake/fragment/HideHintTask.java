/*
 * Hides the letter hint view. showHint posts this task again each time, so the hint disappears one
 * second after the latest letter.
 */
package com.aldavex.myake.fragment;

import android.view.View;

final class HideHintTask implements Runnable 
{
	HideHintTask( PatientListFragment fragment ) 
	{
		this.fragment = fragment;
	}
	
	@Override
	public final void run() 
	{
		fragment.hintView.setVisibility(View.GONE);
	}
	
	
	private final PatientListFragment fragment;
}
