/*
 * Adapter for the patient search list, backed by its own items list of HuanzheListBean. getView
 * inflates or reuses a row through ItemViewHolder, fills in name, avatar and source icon, and
 * attaches per-row listeners for appointment, care program, opening the patient and long press.
 * The static helpers carry out deletion: showDeleteDialog asks for confirmation, and removePatient
 * posts the removal request on a new thread. The activity's handler then receives the result.
 */
package com.aldavex.myake.ui;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.HuanzheListBean;
import com.aldavex.myake.net.SendTask;
import com.aldavex.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class HuanzheSearchAdapter extends BaseAdapter {

	/**
	 * Holds the most recent confirm dialog created by showDeleteDialog.
	 */
	Dialog dialog;

	final HuanzheSearchAct activity;

	public HuanzheSearchAdapter(HuanzheSearchAct activity) {
		super();
		this.activity = activity;
	}

	/**
	 * HuanzheSearchHandler removes a deleted patient from this list directly, then refreshes the
	 * adapter.
	 */
	List<HuanzheListBean> items = new ArrayList<HuanzheListBean>();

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
		// The row position doubles as the id, so an item's id changes when an earlier item is
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder item;
		// A new row caches its child views in an ItemViewHolder stored as the view's tag, and a
		// reused row takes that holder back instead of looking the views up again.
		if (convertView == null) {
			convertView = View.inflate(parent.getContext(),
					R.layout.item_patient_search_line, null);
			item = new ItemViewHolder(this);
			item.sourceIconView = (ImageView) convertView
					.findViewById(R.id.patient_comeform);
			item.avatarView = (ImageView) convertView
					.findViewById(R.id.head_icon);
			item.nameView = (TextView) convertView.findViewById(R.id.name);
			item.dateView = (TextView) convertView.findViewById(R.id.date);
			item.appointmentButton = (TextView) convertView.findViewById(R.id.time);
			item.programButton = (TextView) convertView.findViewById(R.id.type);
			item.rootView = convertView.findViewById(R.id.item_rl);
			convertView.setTag(item);
		} else {
			item = (ItemViewHolder) convertView.getTag();

		}
		HuanzheListBean bean = items.get(position);

		// The date field is always hidden in this list.
		item.dateView.setVisibility(View.GONE);
		item.nameView.setText(bean.name);
		String headimg = bean.headImageStr;
		// The avatar loads only for a non-empty image name; otherwise the default image is shown.
		if (null != headimg && !"".equals(headimg)) {
			AppHelper.loadImageByType(MyGloble.getImageUrl(activity, headimg),
					R.drawable.user_default_2, item.avatarView);
		} else {
			item.avatarView.setImageResource(R.drawable.user_default_2);
		}

		// fromWhere values other than "wx" and "app" hide the source icon.
		if ("wx".equals(bean.fromWhere)) {
			item.sourceIconView.setVisibility(View.VISIBLE);
			item.sourceIconView.setImageResource(R.drawable.wx_follow_icon);
		} else if ("app".equals(bean.fromWhere)) {
			item.sourceIconView.setVisibility(View.VISIBLE);
			item.sourceIconView.setImageResource(R.drawable.app_follow_icon);
		} else {
			item.sourceIconView.setVisibility(View.GONE);
		}

		// Listeners are rebuilt on every call, so reused rows act on the bean at the current
		// position.
		item.appointmentButton.setOnClickListener(new PublishYuYueFromListListener(
				this, bean));



		item.programButton.setOnClickListener(new PatientCareClickListener(this,
				bean));
		item.rootView.setOnClickListener(new HomeHuanZheClickListener(this,
				bean));
		item.rootView
				.setOnLongClickListener(new PatientLongClickListener(this, bean));
		return convertView;
	}

	/**
	 * Builds the removal body with the current user as duid and the patient as muid. It returns
	 * null if a put fails.
	 */
	static JSONObject buildRemoveParams(String tag_uid) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("duid", MyGloble.getCurrentUserId());
			obj.put("muid", tag_uid);
		} catch (JSONException e) {
			e.printStackTrace();
			obj = null;
		}
		return obj;
	}

	// Asks the user to confirm removing the given patient
	static void showDeleteDialog(HuanzheSearchAdapter adapter, HuanzheListBean bean) {
		// The confirm button goes to PatientSelectListener with the bean, and the cancel button
		// goes to ClearSelectionListener.
		adapter.dialog = AppHelper.createConfirmDialog(adapter.activity, "温馨提示",
				"删除患者-" + bean.name + "?", "删除", "取消",
				new PatientSelectListener(adapter, bean),
				new ClearSelectionListener(adapter));
		adapter.dialog.show();
	}

	// Posts the removal request; the result arrives as message 11 or 22
	static void removePatient(HuanzheSearchAdapter adapter, String tag_uid) {
		// Without a network, the user only sees a toast and no request is made.
		if (adapter.activity.isNetworkAvailable()) {
			new Thread(new SendTask(buildRemoveParams(tag_uid),
					"http://app.clinic.example/app/patient/removeMyPatient",
					adapter.activity.handler, adapter.activity, 11, 22)).start();
			// The loading indicator starts after the thread is launched, and the handler hides it
			// when message 11 or 22 arrives.
			adapter.activity.loading();
		} else {
			adapter.activity.toastShort("您的网络不给力噢...", true);
		}
	}

}
