/*
 * Drives a patient's program list against the server that TreatTesting.doctor starts: creating a
 * program through its dialog, opening a program row to reach its cases, and closing a program.
 * open() passes the patient's id and nickname and waits until four treatment types have loaded.
 * The list adapter interleaves program rows with their case rows and hides each case row until its
 * program is opened. The tests bind rows by calling getView directly.
 */
package com.aldavex.myake.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aldavex.myake.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A patient's treatment programs (CureProjectAct), opened from the patient's row. */
@RunWith(RobolectricTestRunner.class)
public class TreatProgramTest {
	TreatTesting t;

	@Before
	public void setUp() throws Exception {
		t = TreatTesting.doctor();
	}

	CureProjectAct open() throws Exception {
		Intent it = new Intent().putExtra("tag_uid", t.muid).putExtra("PublishYuYueAct_mnick", "张三");
		final CureProjectAct a = Robolectric.buildActivity(CureProjectAct.class, it).setup().get();
		TreatTesting.waitFor(() -> a.treatmentTypes.size() == 4);
		return a;
	}

	@Test
	public void openProgramThenAddCase() throws Exception {
		final CureProjectAct a = open();
		// The header's second text shows the sex given when the patient was added.
		assertEquals("男", a.headerText2.getText().toString());
		a.findViewById(R.id.add_project).performClick();
		// Opening the dialog fills the clinic and treatment type by itself; only the name is
		// typed.
		TreatTesting.waitFor(() -> "海淀诊所".equals(a.clinicText.getText().toString()));
		assertEquals("补牙", a.treatmentText.getText().toString());
		a.nameEdit.setText("牙齿修复");
		a.projectDialog.findViewById(R.id.btn_save).performClick();
		TreatTesting.waitFor(() -> !a.dialogShowing);

		Intent add = TreatTesting.next(a);
		assertEquals(PublisgAddBinliAct.class.getName(), add.getComponent().getClassName());
		assertEquals("牙齿修复", add.getStringExtra("p_name"));
		assertEquals("海淀诊所", add.getStringExtra("cc_name"));
		// Program id 1 is the first program made on a cleared store.
		assertEquals("1", add.getStringExtra("PublishYuYueAct_tpid"));
		// loadProjects is called by hand to fetch the list again, which then holds the new
		// program.
		a.loadProjects();
		TreatTesting.waitFor(() -> a.listAdapter.getCount() == 1);
	}

	@Test
	public void programRowShowsItsCasesAndClosesOnce() throws Exception {
		String tpid = t.program();
		for (String fee : new String[] { "100", "50" }) {
			t.post("/app/treatment/addCase", "tpid", tpid, "muid", t.muid, "cal_money", fee, "tooth_bitmap", "11",
					"category_id", "1-2");
		}
		String first = t.post("/app/Treatment/getCaseList", "pid", tpid).getJSONArray("array").getJSONObject(0).getString("id");
		final CureProjectAct a = open();
		// Three rows: the program, then its two cases.
		TreatTesting.waitFor(() -> a.listAdapter.getCount() == 3);
		View row = a.listAdapter.getView(0, null, new FrameLayout(a));
		assertEquals("(2)", ((TextView) row.findViewById(R.id.tv_cure_item_childnums)).getText().toString());
		// The program row sums its cases' fees: 100 + 50 gives 150.00.
		assertEquals("150.00", ((TextView) row.findViewById(R.id.tv_pro_cal_money)).getText().toString());
		assertEquals(View.GONE, a.listAdapter.getView(1, null, new FrameLayout(a)).getVisibility());

		row.findViewById(R.id.lay_cure_openson).performClick();
		View record = a.listAdapter.getView(1, null, new FrameLayout(a)).findViewById(R.id.sonlayout);
		assertEquals(View.VISIBLE, record.getVisibility());
		record.performClick();
		Intent edit = TreatTesting.next(a);
		assertEquals(PublisgAddBinliAct.class.getName(), edit.getComponent().getClassName());
		assertEquals(first, edit.getStringExtra("id"));
		// A case row opens the case form in edit mode with that case's id and category.
		assertEquals("1-2", edit.getStringExtra("category_id"));

		row.findViewById(R.id.bt_cure_delpro).performClick();
		TreatTesting.confirm();
		TreatTesting.waitFor(() -> "关闭项目成功".equals(ShadowToast.getTextOfLatestToast()));
		TreatTesting.waitFor(() -> "closed".equals(a.projects.get(0).status));
		Button close = (Button) a.listAdapter.getView(0, null, new FrameLayout(a)).findViewById(R.id.bt_cure_delpro);
		assertFalse(close.isEnabled());
		// A closed program accepts no more cases: the server's res is no longer 1.
		assertTrue(t.post("/app/treatment/addCase", "tpid", tpid, "cal_money", "10").getInt("res") != 1);
	}

	@Test
	public void caseRowBoundAfterAnotherProgramKeepsItsClinic() throws Exception {
		String tpid = t.program();
		t.post("/app/treatment/addCase", "tpid", tpid, "muid", t.muid, "cal_money", "100", "category_id", "1-2");
		String other = t.post("/app/Clinic/addClinic", "name", "朝阳诊所", "province", "100000").getJSONObject("obj").getString("ccid");
		t.post("/app/treatment/addProgram", "muid", t.muid, "name", "洁牙", "ccid", other, "category_id", "1");
		final CureProjectAct a = open();
		TreatTesting.waitFor(() -> a.listAdapter.getCount() == 3);
		// Which program is listed first is not fixed, so the case row is at 2 when row 1 is a
		// program summary and at 1 otherwise.
		int record = a.projects.get(1).summary ? 2 : 1; // the case row, under its program
		a.listAdapter.getView(record - 1, null, new FrameLayout(a)).findViewById(R.id.lay_cure_openson).performClick();
		// Binding the other program last, as scrolling would, must not change the clinic that the
		// case row passes on.
		a.listAdapter.getView(record == 2 ? 0 : 2, null, new FrameLayout(a)); // the other program, bound last (scrolling)
		a.listAdapter.getView(record, null, new FrameLayout(a)).findViewById(R.id.sonlayout).performClick();
		assertEquals("海淀诊所", TreatTesting.next(a).getStringExtra("cc_name"));
	}

	@Test
	public void programDialogOpensAgainAfterTheBackKey() throws Exception {
		final CureProjectAct a = open();
		a.findViewById(R.id.add_project).performClick();
		// Closing the dialog with the back key must still let it show again on the next click.
		a.projectDialog.onBackPressed();
		TreatTesting.waitFor(() -> !a.projectDialog.isShowing());
		a.findViewById(R.id.add_project).performClick();
		assertTrue(a.projectDialog.isShowing());
	}
}
