/*
 * Checks HuanzheSearchAct on patients handed over as an extra. Typing in the search field filters
 * by name, and a key that matches nobody shows the empty layout. An empty key leaves no rows. A
 * long press plus confirm on a found patient deletes it at the stub server, empties the list and
 * sets result code 222, leaving one row in my_patient.
 */
package com.aldavex.myake.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.HuanzheListBean;
import com.aldavex.stub.Store;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;

/** Searching the patients the list hands over, and deleting one found by a long press. */
public class PatientSearchTest extends PatientFlows {

	@Test
	public void nameFilterFindsThePatientAndLongPressDeletesIt() throws Exception {
		ArrayList<HuanzheListBean> patients = new ArrayList<HuanzheListBean>();
		for (String[] p : new String[][] { { "张三", "13800000003" }, { "李四", "13800000004" } }) {
			// Each patient is created on the stub server first, so the muid in the bean names a
			// row the delete can remove.
			patients.add(new HuanzheListBean(new JSONObject().put("muid", patient(p[0], p[1], "1")).put("real_name", p[0])));
		}
		HuanzheSearchAct search = open(HuanzheSearchAct.class, new Intent().putExtra("flag", 1).putExtra("patients", patients));
		ListView list = (ListView) search.findViewById(R.id.search_list);
		type(search, R.id.item_search, "李");
		// The count is read straight after typing with no idle, so the filter has to apply during
		// the text change itself.
		assertEquals(1, list.getAdapter().getCount());
		View li = list.getAdapter().getView(0, null, list);
		assertEquals("李四", ((TextView) li.findViewById(R.id.name)).getText().toString());

		type(search, R.id.item_search, "王");
		assertEquals(View.VISIBLE, search.findViewById(R.id.search_empty_layout).getVisibility());

		type(search, R.id.item_search, "张");
		list.getAdapter().getView(0, null, list).findViewById(R.id.item_rl).performLongClick();
		confirm();
		waitFor(() -> list.getAdapter().getCount() == 0);
		assertEquals(222, shadowOf(search).getResultCode());
		assertEquals(1, Store.rows("my_patient").size());
	}

	@Test
	public void clearingTheKeyEmptiesTheList() throws Exception {
		ArrayList<HuanzheListBean> patients = new ArrayList<HuanzheListBean>();
		patients.add(new HuanzheListBean(new JSONObject().put("muid", patient("李四", "13800000004", "1")).put("real_name", "李四")));
		HuanzheSearchAct search = open(HuanzheSearchAct.class, new Intent().putExtra("flag", 1).putExtra("patients", patients));
		ListView list = (ListView) search.findViewById(R.id.search_list);
		type(search, R.id.item_search, "李");
		idle();
		// Child views are counted rather than adapter items, after idling so the list has laid out
		// its rows.
		assertEquals(1, list.getChildCount());
		type(search, R.id.item_search, "");
		idle();
		assertEquals(0, list.getChildCount());
	}
}
