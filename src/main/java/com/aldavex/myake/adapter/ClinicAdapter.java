/*
 * Lists the user's clinics and handles three row actions: delete after confirmation, edit in
 * AddClicAct, and set as default. Row listeners send requests on background threads through
 * SendTask and pass along this adapter's handler. ClinicHandler then reports the outcome back to
 * the ClicManageAct. The dialog field is shared across classes: DeleteClickListener sets it, and
 * the confirm listener, the cancel listener and the handler all dismiss it.
 */
package com.aldavex.myake.adapter;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.ShippingAddress;
import com.aldavex.myake.ui.ClicManageAct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ClinicAdapter extends BaseAdapter {
	private List<ShippingAddress> items = new ArrayList<ShippingAddress>();

	ClicManageAct activity;
	Dialog dialog;

	/**
	 * Handler's no-argument constructor binds to the looper of the thread that creates it. This
	 * adapter must therefore be built on a looper thread so that results arrive there.
	 */
	Handler handler = new ClinicHandler(this);

	/**
	 * The request carries the current user id as "duid" and the clinic id as "ccid". If a put
	 * throws, the method returns null instead of a partly filled object.
	 */
	static JSONObject buildRequest(String cid) {
		JSONObject request = new JSONObject();
		try {
			request.put("duid", MyGloble.getCurrentUserId());
			request.put("ccid", cid);
		} catch (Exception e) {
			request = null;
		}
		return request;
	}

	public ClinicAdapter(ClicManageAct activity) {
		super();
		this.activity = activity;
	}

	public void setItems(List<ShippingAddress> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(parent.getContext(), R.layout.item_clinic, null);

			ClinicHolder holder = new ClinicHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.clinic_name);
			holder.addressView = (TextView) convertView.findViewById(R.id.address);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.check);
			holder.defaultIcon = (ImageView) convertView.findViewById(R.id.status);

			holder.editView = convertView.findViewById(R.id.edit);
			holder.deleteView = convertView.findViewById(R.id.delete);
			holder.defaultView = convertView.findViewById(R.id.status_layout);
			
			convertView.setTag(holder);
		}

		ClinicHolder holder = (ClinicHolder) convertView.getTag();
		final ShippingAddress item = items.get(position);

		holder.nameView.setText(item.name);
		holder.addressView.setText(item.address);

		// A clinic with status 1 shows only the check mark, with delete and edit hidden. Any other
		// status shows delete, and shows edit only when the clinic is editable.
		if (item.status == 1) {
			holder.checkIcon.setVisibility(View.VISIBLE);
			holder.deleteView.setVisibility(View.GONE);
			holder.editView.setVisibility(View.GONE);
		} else {
			holder.checkIcon.setVisibility(View.GONE);
			holder.deleteView.setVisibility(View.VISIBLE);
			// New listeners are attached on every bind because a recycled row would otherwise act
			// on the clinic it showed earlier.
			holder.deleteView.setOnClickListener(new DeleteClickListener(this, parent, item));
			if(item.editable) {
				holder.editView.setVisibility(View.VISIBLE);
				holder.editView.setOnClickListener(new EditClinicListener(this, item));
			}else {
				holder.editView.setVisibility(View.GONE);
			}
						
		}
		
		// The current default clinic cannot be tapped again. Any other clinic gets a listener that
		// asks the server to make it the default.
		if(item.isDefault != 1) {
			holder.defaultView.setEnabled(true);
			holder.defaultView.setOnClickListener(new SetDefaultListener(this, item));
		}else {
			holder.defaultView.setEnabled(false);
		}

		if (item.isDefault == 1) {
			holder.defaultIcon.setImageResource(R.drawable.btn_remind_on);
		} else {
			holder.defaultIcon.setImageResource(R.drawable.btn_remind_off);
		}

		return convertView;
	}
	
	
	
	
}
