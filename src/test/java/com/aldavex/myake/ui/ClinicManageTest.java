/*
 * Builds clinics through the full manage, choose and new-clinic chain, makes the second one the
 * default and deletes the first after a confirm. It also checks that the new-clinic form refuses a
 * save with no name and then with no area. newClinic, row and name are shared with ClinicEditTest,
 * and the flow steps come from PatientFlows.
 */
package com.aldavex.myake.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.aldavex.myake.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Managing my clinics: new ones (choose → new clinic), the default, deleting after a confirm. */
public class ClinicManageTest extends PatientFlows {

	/** Makes a clinic from the manage screen as the doctor would, in the picker's first area. */
	static void newClinic(ClicManageAct manage, String name) throws Exception {
		// Each screen is started from the previous one's recorded intent. The results are then
		// handed back innermost first, add to choose and then choose to manage, so the manage list
		// reloads last.
		click(manage, R.id.addMineClic);
		Intent toChoose = started(manage, ChooseClicAct.class);
		ChooseClicAct choose = open(ChooseClicAct.class, toChoose);
		click(choose, R.id.addClinic);
		Intent toAdd = started(choose, AddClicAct.class);
		AddClicAct add = open(AddClicAct.class, toAdd);
		type(add, R.id.name_edit, name);
		type(add, R.id.address_edit, "长安街1号");
		click(add, R.id.area_text);
		// Pressing OK without moving the wheels takes their first entries, which gives 北京市 北京市
		// 东城区.
		add.popupWindow.getContentView().findViewById(R.id.modelselectorbottom_Ok).performClick();
		assertEquals("北京市 北京市 东城区", ((TextView) add.findViewById(R.id.area_text)).getText().toString());
		click(add, R.id.actionbar_layRight);
		waitFor(add::isFinishing);
		returnTo(choose, toAdd, add);
		returnTo(manage, toChoose, choose);
	}

	/**
	 * Builds a fresh row view on every call, so it always reflects the adapter's current order.
	 */
	static View row(ListView list, int i) {
		return list.getAdapter().getView(i, null, list);
	}

	static String name(ListView list, int i) {
		return ((TextView) row(list, i).findViewById(R.id.clinic_name)).getText().toString();
	}

	@Test
	public void secondClinicMadeDefaultAndFirstDeletedAfterConfirming() throws Exception {
		ClicManageAct manage = open(ClicManageAct.class, new Intent());
		// A new account starts with no clinics, so the empty layout shows first.
		waitFor(() -> manage.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
		ListView list = (ListView) manage.findViewById(R.id.ll_address_main_container);
		newClinic(manage, "一号诊所");
		waitFor(() -> list.getAdapter().getCount() == 1);
		newClinic(manage, "二号诊所");
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals("一号诊所", name(list, 0));
		assertEquals("北京市北京市东城区长安街1号", ((TextView) row(list, 0).findViewById(R.id.address)).getText().toString());

		// Making row 1 the default moves it to the top, so the wait is for 二号诊所 at position 0.
		row(list, 1).findViewById(R.id.status_layout).performClick();
		waitFor(() -> "二号诊所".equals(name(list, 0)));
		assertEquals("设置默认成功", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.btn_remind_on, shadowOf(((ImageView) row(list, 0).findViewById(R.id.status))
				.getDrawable()).getCreatedFromResId());

		// After the reorder, position 1 is 一号诊所; the delete only goes through after the dialog is
		// confirmed.
		row(list, 1).findViewById(R.id.delete).performClick();
		confirm();
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("二号诊所", name(list, 0));
	}

	@Test
	public void clinicWithoutNameOrAreaIsRefused() {
		AddClicAct add = open(AddClicAct.class, new Intent().putExtra("flag", 1));
		// Name is checked before area, so an empty form reports the name first and the area only
		// once a name is typed.
		click(add, R.id.actionbar_layRight);
		assertEquals("请输入诊所名称", ShadowToast.getTextOfLatestToast());
		type(add, R.id.name_edit, "三号诊所");
		click(add, R.id.actionbar_layRight);
		assertEquals("请选择诊所地点", ShadowToast.getTextOfLatestToast());
	}
}
