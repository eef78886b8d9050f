/*
 * Lists the current user's clinics fetched from the server and lets the user add more. loadClinics
 * runs on create, on retry, and when ChooseClicAct comes back with 6666 for request 666, so a
 * successful add refreshes the list. handleResult rebuilds the list from the reply's 'array' and
 * shows an empty message without the retry button when there are no entries. Leaving through the
 * back button sets result 7777.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.adapter.ClinicAdapter;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.ShippingAddress;
import com.aldavex.myake.net.SendTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 诊所管理 界面
 */
public class ClicManageAct extends BaseActivity implements View.OnClickListener {
	RelativeLayout emptyLayout;
	TextView emptyText;
	View retryButton;
	/**
	 * Created on the first reply and reused afterwards.
	 */
	private List<ShippingAddress> clinics;
	private ClinicAdapter clinicAdapter;
	Handler handler = new ClicManageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		super.setTitleMSG("诊所管理");
		super.setLeftDarw(R.drawable.icon_back);
		emptyLayout = (RelativeLayout) findViewById(R.id.emptyLayout);
		retryButton = emptyLayout.findViewById(R.id.retryButton);
		retryButton.setOnClickListener(this);
		emptyText = (TextView) emptyLayout.findViewById(R.id.emptyText);
		ListView ll_address_main_container = (ListView) findViewById(R.id.ll_address_main_container);
		findViewById(R.id.addMineClic).setOnClickListener(this);
		clinicAdapter = new ClinicAdapter(this);
		ll_address_main_container.setAdapter(clinicAdapter);
		loadClinics();
	}
	private void loadClinics() {
	// Hides the empty state before loading so an old message does not linger.
	emptyLayout.setVisibility(View.GONE);
	loading();
	new Thread(new SendTask(buildListParams(), "http://api.service.example/app/clinic/getList", handler, baseCtx, 111, 222)).start();
	}
	private static JSONObject buildListParams(){
		JSONObject params=new JSONObject();
		try {
			params.put("duid", MyGloble.getCurrentUserId());
		} catch (Exception e) {
			// A failed put yields null params, which are passed to SendTask as they are.
			params = null;
		}
		return params;
	}
	public final void handleResult(Message msg) {
		JSONObject obj = (JSONObject) msg.obj;
		try {
			// getJSONArray throws when 'array' is missing, which is logged and leaves the list
			// unchanged. A bad entry mid-loop stops parsing before setItems is called.
			JSONArray array = obj.getJSONArray("array");
			if (clinics == null) {
				clinics = new ArrayList<ShippingAddress>();
			} else {
				clinics.clear();
			}
			for (int i = 0; i < array.length(); i++) {
				JSONObject temp = (JSONObject) array.get(i);
				ShippingAddress item = new ShippingAddress(temp);
				clinics.add(item);
			}
			clinicAdapter.setItems(clinics);
			if (clinicAdapter.getCount() > 0) {
				emptyLayout.setVisibility(View.GONE);
			} else {
				emptyLayout.setVisibility(View.VISIBLE);
				emptyText.setText("您还没有诊所哦,赶紧去添加诊所吧");
				// The retry button is hidden when the reply is an empty list.
				retryButton.setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 666:
				if (resultCode==6666) {
					loadClinics();
				}
				break;
			default:
				break;
		}
	}
	@Override
	public int getLayoutId() {
		return R.layout.new_clinic_manage_layout;
	}
	@Override
	public void onRightClick() {
	}
	@Override
	public void onLeftClick() {
		setResult(7777);
		finish();
	}
	@Override
	public void onClick(View v) {
		// Adding opens ChooseClicAct with request code 666; the list reloads only if that screen
		// returns 6666.
		if (v.getId()==R.id.addMineClic) {
			Intent addClicIntent=new Intent(this,ChooseClicAct.class);
			startActivityForResult(addClicIntent, 666);
		}else if(v.getId()==R.id.retryButton){
			loadClinics();
		}
	}

	@Override
	public void confRsult(Message msg) {
		
	}

}
