/*
 * Confirm button of the delete dialog. With a network, it sends the remove request on a new thread
 * and shows loading; the reply reaches the fragment's handler as 11 on success or 22 on failure.
 * Without a network, it only shows a toast.
 */
package com.aldavex.myake.fragment;

import android.view.View;

import com.aldavex.myake.entity.HuanzheListBean;
import com.aldavex.myake.net.SendTask;

final class DeletePatientConfirmListener implements View.OnClickListener 
{
	DeletePatientConfirmListener( PatientListAdapter patientListAdapter , 
			HuanzheListBean bean )
	{
		this.adapter = patientListAdapter;
		this.bean = bean;
	}
	
	
	@Override
	public final void onClick( View view )
	{
		if( adapter.activity.isNetworkAvailable() ) {
			new Thread(new SendTask( PatientListAdapter.buildRemoveParams( bean.patientId ), 
					"http://app.clinic.example/app/patient/removeMyPatient", 
					adapter.fragment.handler, adapter.activity, 11, 22)).start();
			adapter.activity.loading();
		} else {
			adapter.activity.toastShort("您的网络不给力噢...", true);
		}
		
		// This is set even when offline. PatientListHandler removes this bean on code 11.
		adapter.fragment.pendingDelete = bean;//记录待删除的患者
		if (adapter.deleteDialog != null) {
			adapter.deleteDialog.dismiss();
		}
	}
	
	
	private final PatientListAdapter adapter;
	private final HuanzheListBean bean;
}
