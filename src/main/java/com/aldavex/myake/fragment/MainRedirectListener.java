/*
 * Dialog button that restarts MainActivity as the root of a new task, clearing the existing one.
 * It then dismisses the MainFragment dialog that held the button.
 */
package com.aldavex.myake.fragment;

import android.content.Intent;
import android.view.View;

import com.aldavex.myake.MainActivity;

final class MainRedirectListener implements View.OnClickListener 
{
	MainRedirectListener( MainFragment fragment )
	{
		this.fragment = fragment;
	}
	
	
	@Override
	public final void onClick(View v) 
	{
		Intent startMain = new Intent(fragment.getActivity(), MainActivity.class);
		startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | 
				Intent.FLAG_ACTIVITY_CLEAR_TOP | 
				Intent.FLAG_ACTIVITY_CLEAR_TASK);
		fragment.startActivity(startMain);
		fragment.dialog.dismiss();
	}
	
	
	private final MainFragment fragment;
}
