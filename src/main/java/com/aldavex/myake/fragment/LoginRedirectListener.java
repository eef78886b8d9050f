/*
 * Dialog button that opens LoginAct as the root of a new task, clearing the existing task. It
 * passes INTENT_CANCEL_TO_MAIN as true and then dismisses the fragment's dialog.
 */
package com.aldavex.myake.fragment;

import android.content.Intent;
import android.view.View;

import com.aldavex.myake.ui.LoginAct;

final class LoginRedirectListener implements View.OnClickListener {
	
	LoginRedirectListener( MainFragment mainFragment ) {
		this.fragment = mainFragment;
	}
	
	
	@Override
	public final void onClick( View v ) {
		Intent intent = new Intent(fragment.baseAct,LoginAct.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | 
				Intent.FLAG_ACTIVITY_CLEAR_TOP | 
				Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.putExtra("INTENT_CANCEL_TO_MAIN", true);
		fragment.startActivity(intent);
		fragment.dialog.dismiss();
	}
	
	private final MainFragment fragment;
}
