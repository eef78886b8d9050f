/*
 * Checks importing patients from the phone's contacts. A content provider registered under the
 * contacts authority supplies two contacts, READ_CONTACTS is granted, and TongXunLuAct opens with
 * the existing patients as an extra. A contact whose number matches an existing patient, once
 * spaces are ignored, is marked added. Adding the other contact opens AddPatientAct with its
 * mobile filled in. After the save reaches the store and the result is handed back, that contact's
 * row also shows as added.
 */
package com.aldavex.myake.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.HuanzheListBean;
import com.aldavex.stub.Accounts;
import com.aldavex.stub.Store;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Import from the phone's contacts: patients already added show so, another one is added. */
public class PatientContactsTest extends PatientFlows {

	/** The phone's contacts: 李雷 (already a patient, written with spaces) and 韩梅梅. */
	public static class Contacts extends ContentProvider {
		/**
		 * The same two rows come back for any URI or selection; MatrixCursor.addRow throws unless
		 * the caller's projection has exactly two columns, which the rows fill in order.
		 */
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor c = new MatrixCursor(projection);
			c.addRow(new Object[] { "李雷", "138 0000 0001" });
			c.addRow(new Object[] { "韩梅梅", "13800000002" });
			return c;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void contactIsAddedAsPatientAndShownAsAdded() throws Exception {
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
		// The existing patient's mobile has no spaces while the contact's number has them, so the
		// added mark only shows if the screen matches the two regardless of spacing.
		HuanzheListBean lilei = new HuanzheListBean(new JSONObject().put("real_name", "李雷").put("mobile", "13800000001"));
		ArrayList<HuanzheListBean> patients = new ArrayList<HuanzheListBean>();
		patients.add(lilei);
		TongXunLuAct contacts = open(TongXunLuAct.class, new Intent().putExtra("patients", patients));
		ListView list = (ListView) contacts.findViewById(R.id.lv_tongxunlu);
		// The contact not yet added is expected at row 0 and the existing patient at row 1, the
		// reverse of the provider's order.
		View han = rows(list).getView(0, null, list);
		View li = rows(list).getView(1, null, list);
		assertEquals("韩梅梅", ((TextView) han.findViewById(R.id.tvName)).getText().toString());
		assertEquals(View.VISIBLE, li.findViewById(R.id.tv_added).getVisibility());
		assertEquals(View.GONE, li.findViewById(R.id.tv_add).getVisibility());

		han.findViewById(R.id.tv_add).performClick();
		Intent asked = started(contacts, AddPatientAct.class);
		assertEquals(11, asked.getIntExtra("sign", 0));
		AddPatientAct add = open(AddPatientAct.class, asked);
		assertEquals("13800000002", ((TextView) add.findViewById(R.id.et_addpatient_phone)).getText().toString());
		click(add, R.id.actionbar_layRight);
		waitFor(add::isFinishing);
		assertEquals("韩梅梅", Accounts.byId((String) Store.rows("my_patient").get(0).get("muid")).get("real_name"));
		returnTo(contacts, asked, add);
		han = rows(list).getView(0, null, list);
		assertEquals(View.VISIBLE, han.findViewById(R.id.tv_added).getVisibility());
	}
}
