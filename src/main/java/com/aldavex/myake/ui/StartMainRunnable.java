/*
 * Launches MainActivity from the introduction screen and then finishes that activity, so going
 * back does not return to the introduction.
 */
package com.aldavex.myake.ui;

import android.content.Intent;

import com.aldavex.myake.MainActivity;

final class StartMainRunnable implements Runnable
{
	final IntroducePageChangeListener listener;
	
	StartMainRunnable(final IntroducePageChangeListener paramIntroducePageChangeListener)
	{
		super();
		listener = paramIntroducePageChangeListener;
	}
	
	public final void run()
	{
		final Intent localIntent = new Intent(listener.owner.context, MainActivity.class);
		listener.owner.startActivity(localIntent);
		listener.owner.finish();
	}
}
