/*
 * Lists the phone's contacts sorted by index letter and marks those whose mobile matches a patient
 * in the Intent's "patients" list. onCreate asks for READ_CONTACTS on API 23 and above and loads
 * only once it is granted. loadContacts reads each name and number from the contacts provider,
 * derives an index letter through PinyinUtil, sorts the list and gives the adapter a copy. Results
 * from the search screen (code 5555), or request 1111 returning 3333, mark further contacts as
 * added.
 */
package com.aldavex.myake.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.entity.HuanzheListBean;
import com.aldavex.myake.entity.TongXunLuListBean;
import com.aldavex.utils.PinyinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 手机通讯录: the phone's contacts by index letter; "添加" opens AddPatientAct (sign 11) for one of
 * them, contacts already among the patients (same mobile) show as added.
 */
public class TongXunLuAct extends BaseActivity implements View.OnClickListener {
	private ContactListAdapter contactAdapter;
	/**
	 * Master list; the adapter holds a shallow copy, so markAdded's changes to these beans show in
	 * the adapter too.
	 */
	private ArrayList<TongXunLuListBean> contacts = new ArrayList<TongXunLuListBean>();
	private View emptyView;

	@Override
	public int getLayoutId() {
		return R.layout.act_tongxunlu;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleMSG("手机通讯录");
		setLeftDarw(R.drawable.icon_back);
		ListView listView = (ListView) findViewById(R.id.lv_tongxunlu);
		emptyView = findViewById(R.id.tongxunlu_empty);
		findViewById(R.id.tongxunlu_search).setOnClickListener(this);
		contactAdapter = new ContactListAdapter(this);
		listView.setAdapter(contactAdapter);
		// Below API 23 the permission comes with installation, so contacts load at once.
		if (Build.VERSION.SDK_INT >= 23
				&& checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[] { Manifest.permission.READ_CONTACTS }, 1);
		} else {
			loadContacts();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// The request code is not checked; the only request made here uses 1. A denial shows a
		// toast and the empty view.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			loadContacts();
		} else {
			toastShort("请允许读取通讯录", true);
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	private void loadContacts() {
		List<String> patientMobiles = new ArrayList<String>();
		@SuppressWarnings("unchecked")
		List<HuanzheListBean> patients = (List<HuanzheListBean>) getIntent().getSerializableExtra("patients");
		if (patients != null) {
			for (HuanzheListBean p : patients) {
				patientMobiles.add(p.mobile);
			}
		}
		// Cleared first, so a second load does not duplicate entries.
		contacts.clear();
		Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[] {
				ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER },
				null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				TongXunLuListBean bean = new TongXunLuListBean();
				bean.name = cursor.getString(0);
				// A null number becomes "", so the replace below never sees null.
				bean.mobile = cursor.getString(1) == null ? "" : cursor.getString(1);
				// Spaces are removed only from the contact's number: "138 0013 8000" matches a
				// patient mobile "13800138000", but patient mobiles are compared as stored.
				bean.isAdded = patientMobiles.contains(bean.mobile.replace(" ", ""));
				// A contact with a blank name keeps no index letter.
				if (bean.name != null && bean.name.trim().length() > 0) {
					// Takes the first letter of the pinyin in upper case; anything outside A-Z,
					// such as a leading digit, becomes "#".
					String first = PinyinUtil.toPinyin(bean.name.trim()).substring(0, 1).toUpperCase();
					bean.nameFrist = first.matches("^[A-Z]$") ? first : "#";
				}
				contacts.add(bean);
			}
			cursor.close();
		}
		// A new TongXunLuListBean serves as the Comparator, so the order is whatever that class
		// compares.
		Collections.sort(contacts, new TongXunLuListBean());
		contactAdapter.contacts = new ArrayList<TongXunLuListBean>(contacts);
		contactAdapter.notifyDataSetChanged();
		// The empty view also shows when permission is granted but the phone has no contacts.
		emptyView.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
	}

	/** marks the contacts with one of these mobiles as added */
	private void markAdded(List<String> mobiles) {
		for (TongXunLuListBean c : contacts) {
			if (c.mobile != null && mobiles.contains(c.mobile.replace(" ", ""))) {
				c.isAdded = true;
			}
		}
		contactAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results with no data, such as a plain cancel, are ignored.
		if (data == null) {
			return;
		}
		// Request 1111 with result 3333 brings back one mobile; a result code of 5555 with a list
		// is taken whatever the request code.
		if (requestCode == 1111 && resultCode == 3333 && data.getStringExtra("mobile") != null) {
			List<String> mobiles = new ArrayList<String>();
			mobiles.add(data.getStringExtra("mobile"));
			markAdded(mobiles);
		} else if (resultCode == 5555 && data.getStringArrayListExtra("mobile") != null) {
			markAdded(data.getStringArrayListExtra("mobile"));
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tongxunlu_search) {
			Intent intent = new Intent(this, HuanzheSearchAct.class);
			intent.putExtra("flag", 3);
			// The whole contact list is passed along as a Serializable extra.
			intent.putExtra("contents", contacts);
			startActivityForResult(intent, 5555);
		}
	}

	@Override
	public void confRsult(Message msg) {
	}
}
