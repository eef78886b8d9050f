package com.aldavex.myake.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity2;
import com.aldavex.myake.ui.HomeHuanZheActivity;
import com.aldavex.myake.ui.PublisgAddBinliAct;
import com.aldavex.myake.ui.TreatTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A patient's programs from the patient home (HomeHuanZheActivity): its programs tab, PatientProgramFragment. */
@RunWith(RobolectricTestRunner.class)
public class TreatPatientProgramTest {

	HomeHuanZheActivity home;

	/** The patient's programs tab, listing one program. */
	PatientProgramFragment programsTab() throws Exception {
		TreatTesting t = TreatTesting.doctor();
		t.program();
		home = Robolectric.buildActivity(HomeHuanZheActivity.class,
				new Intent().putExtra("tag_uid", t.muid)).setup().get();
		TreatTesting.waitFor(() -> "张三".equals(home.patientName));
		home.findViewById(R.id.home_tab_program).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		final PatientProgramFragment f = (PatientProgramFragment) home.getSupportFragmentManager()
				.findFragmentById(R.id.fragment_container);
		f.onPullDownToRefresh(null);
		TreatTesting.waitFor(() -> f.programs != null && f.programs.size() == 1 && f.types.size() == 4);
		return f;
	}

	@Test
	public void programsTabListsAndOpensAProgram() throws Exception {
		final PatientProgramFragment f = programsTab();

		for (int i = 0; i < f.listView.getHeaderViewsCount(); i++) {
			View add = f.listView.getAdapter().getView(i, null, f.listView).findViewById(R.id.btn_add_treatment_project);
			if (add != null) {
				add.performClick();
			}
		}
		TreatTesting.waitFor(() -> "海淀诊所".equals(f.clinicText.getText().toString()));
		f.nameInput.setText("根管治疗");
		f.dialog.findViewById(R.id.confirm_id).performClick();
		TreatTesting.waitFor(() -> !f.dialogOpen);
		Intent open = shadowOf(home).getNextStartedActivity();
		assertEquals(PublisgAddBinliAct.class.getName(), open.getComponent().getClassName());
		assertEquals("根管治疗", open.getStringExtra("p_name"));

		f.onPullDownToRefresh(null);
		TreatTesting.waitFor(() -> f.programs.size() == 2);
	}

	@Test
	public void tappingAProgramRowBesideItsButtonsKeepsTheTab() throws Exception {
		final PatientProgramFragment f = programsTab();
		f.listView.performItemClick(null, f.listView.getHeaderViewsCount(), 0);
		assertNull(shadowOf(home).getNextStartedActivity());
		assertSame(f, home.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
	}

	@Test
	public void savingAProgramWithNoNameWarnsAndLeavesNoLoading() throws Exception {
		final PatientProgramFragment f = programsTab();
		f.listView.getAdapter().getView(f.listView.getHeaderViewsCount(), null, f.listView)
				.findViewById(R.id.lay_par_clic).performClick();
		f.nameInput.setText("");
		f.dialog.findViewById(R.id.confirm_id).performClick();
		assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());
		assertFalse(BaseActivity2.loadingDialog != null && BaseActivity2.loadingDialog.isShowing());
	}

}
