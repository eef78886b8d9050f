/*
 * Receives the letter picked on the QuickIndexBar, shows it as a hint, and scrolls the list to the
 * first patient whose initial matches that letter. Initials that are not made only of Latin
 * letters are matched as "#".
 */
package com.aldavex.myake.fragment;

import android.text.TextUtils;

import com.aldavex.myake.ui.StringCallback;

final class LetterIndexListener implements StringCallback 
{
	LetterIndexListener( PatientListFragment fragment )
	{
		this.fragment = fragment;
	}
	
	
	@Override
	public final void onResult(String text) 
	{
		fragment.showHint(text);
		// 搜索关于当前首字母的联系人
		for (int i = 0; i < fragment.adapter.patients.size(); i++) 
		{
			String name = fragment.adapter.patients.get(i).nameFrist;
			// The scan stops at the first patient with an empty initial, so later rows are never
			// matched.
			if( name.length()==0 ) {//到了没有首字母的行
				break;
			}
			
			String firstWord = name + "";
			if (!firstWord.matches("^[A-Za-z]+$")) 
				firstWord = "#";

			// A match scrolls to i plus the header count, because header views take the first list
			// positions; with one header, patient 0 is at position 1.
			if (TextUtils.equals(text, firstWord)) 
			{
				// 将当前的item显示在listView的顶端
				fragment.listView.setSelection(i + fragment.listView.getHeaderViewsCount());
				break;
			}
		}
	}
	
	
	private final PatientListFragment fragment;
}
