/*
 * Shows a list of work-date entries and saves them after confirmation. onCreate binds a
 * WorkDateAdapter to workDates and, when the network is up, shows loading and starts
 * WorkDateLoadTask on a worker thread. The right-hand button opens a yes/no dialog tagged with
 * code 10. confRsult answers code 10 by showing loading and starting WorkDateSaveTask on another
 * thread.
 */
package com.aldavex.myake.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.aldavex.myake.R;
import com.aldavex.myake.adapter.WorkDateAdapter;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.entity.WorkDateEntity;

import java.util.ArrayList;
import java.util.List;

public class WorkTimeSettingAct extends BaseActivity {

	List<WorkDateEntity> workDates;
	WorkDateAdapter workAdapter;
	private ListView workList;
	final Handler handler = new WorkTimeHandler(this);

	// Joins the entries as t0@t1@t2@kg_day@kg_0@kg_1@kg_2, separated by commas.
	static String buildWorkDateString(List<WorkDateEntity> list) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < list.size(); i++) {
			WorkDateEntity entity = list.get(i);
			builder.append(entity.getT0()).append("@").append(entity.getT1()).append("@").append(entity.getT2())
					.append("@").append(entity.getKg_day()).append("@").append(entity.getKg_0()).append("@")
					.append(entity.getKg_1()).append("@").append(entity.getKg_2()).append(",");
		}
		// Each entry ends with a comma, so the last character is cut off. An empty list returns ""
		// here, before the cut would ask for a substring of length minus one.
		if (builder.length() == 0) {
			return "";
		}
		return builder.toString().substring(0, builder.toString().length() - 1);
	}

	@Override
	public void confRsult(Message rs) {
		switch (rs.what) {

		// Code 10 matches the tag that onRightClick passes to confimDialog.
		case 10:
			loading();
			new Thread(new WorkDateSaveTask(this)).start();
			break;
		default:
			break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.work_time_setting_view;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleMSG("作息设置");
		setLeftDarw(R.drawable.back);
		setRightText("保存");
		
		workList=(ListView) findViewById(R.id.list_work);
		workDates=new ArrayList<WorkDateEntity>();
		workAdapter=new WorkDateAdapter(baseCtx,workDates);
		workList.setAdapter(workAdapter);
		if (isNetworkAvailable()) {
			loading();
			new Thread(new WorkDateLoadTask(this)).start();
		}
		else
			toastShort("您的网络不给力噢...", true);
	}

	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void onRightClick() {
		if (isNetworkAvailable())
			confimDialog(baseCtx, "是", "否", "提示",
					"是否保存?",
					10);
		else
			toastShort("您的网络不给力噢...", true);
		
	}
}
