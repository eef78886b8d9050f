/*
 * Opens CureProjectAct for the clicked patient. It passes the patient id under tag_uid and the
 * avatar and name under PublishYuYueAct_head and PublishYuYueAct_mnick, which the receiving screen
 * must read by the same keys.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.view.View;

import com.aldavex.myake.entity.HuanzheListBean;

final class PatientCareClickListener implements View.OnClickListener
{
	private final HuanzheListBean patient;
	
	final HuanzheSearchAdapter parent;
	
	PatientCareClickListener(final HuanzheSearchAdapter paramHuanzheSearchAdapter, final HuanzheListBean paramHuanzheListBean)
	{
		super();
		parent = paramHuanzheSearchAdapter;
		patient = paramHuanzheListBean;
	}
	
	public final void onClick(final View paramView)
	{
		final Intent localIntent = new Intent(parent.activity, CureProjectAct.class);
		localIntent.putExtra("tag_uid", patient.patientId);
		localIntent.putExtra("PublishYuYueAct_head", patient.headImageStr);
		localIntent.putExtra("PublishYuYueAct_mnick", patient.name);
		parent.activity.startActivity(localIntent);
	}
}
