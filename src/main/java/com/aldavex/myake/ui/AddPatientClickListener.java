/*
 * Opens AddPatientAct for a result from the contact list's activity, using request code 1111. It
 * passes the contact's name and mobile along with fixed flag and sign extras.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.view.View;

import com.aldavex.myake.entity.TongXunLuListBean;

final class AddPatientClickListener implements View.OnClickListener
{
	private final TongXunLuListBean contact;
	
	final ContactListAdapter owner;
	
	AddPatientClickListener(final ContactListAdapter paramContactListAdapter, final TongXunLuListBean paramTongXunLuListBean)
	{
		super();
		owner = paramContactListAdapter;
		contact = paramTongXunLuListBean;
	}
	
	public final void onClick(final View paramView)
	{
		final Intent localIntent = new Intent(owner.owner, AddPatientAct.class);
		localIntent.putExtra("flag", 111);
		localIntent.putExtra("sign", 11);
		localIntent.putExtra("name", contact.name);
		// Spaces are stripped from the number, so "12 34 56" is sent as "123456".
		localIntent.putExtra("mobile", contact.mobile.replace(" ", ""));
		owner.owner.startActivityForResult(localIntent, 1111);
	}
}
