/*
 * Links an existing clinic from ChooseClicAct. The picker opens in a starting area with two
 * clinics, then a district is picked from the wheel popup and that area's one clinic is linked
 * after a confirm. Linking finishes the picker with result 6666, and the manage screen lists the
 * clinic with no edit button. A second picker starts in the linked clinic's area and refuses the
 * same clinic with a toast, staying open.
 */
package com.aldavex.myake.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aldavex.myake.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Linking an authorised clinic: the area it starts in, another area picked, the clinic added once. */
public class ClinicLinkTest extends PatientFlows {

	@Test
	public void clinicOfAPickedAreaIsLinkedAndNotEditable() throws Exception {
		ChooseClicAct choose = open(ChooseClicAct.class, new Intent());
		TextView area = (TextView) choose.findViewById(R.id.myAddress);
		ListView list = (ListView) choose.findViewById(R.id.listView);
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals("北京市 北京市 海淀区", area.getText().toString());
		View first = list.getAdapter().getView(0, null, list);
		// The first row carries a letter heading, B here.
		assertEquals("B", ((TextView) first.findViewById(R.id.letter)).getText().toString());

		click(choose, R.id.myAddress);
		// Moving the district wheel to index 2 and pressing OK changes the area text to 朝阳区, and
		// the list reloads for that area.
		choose.districtWheel.setCurrentItem(2);
		choose.popupWindow.getContentView().findViewById(R.id.modelselectorbottom_Ok).performClick();
		assertEquals("北京市 北京市 朝阳区", area.getText().toString());
		waitFor(() -> list.getAdapter().getCount() == 1);
		View chaoyang = list.getAdapter().getView(0, null, list);
		assertEquals("朝阳齿科", ((TextView) chaoyang.findViewById(R.id.city_name)).getText().toString());

		// Linking asks first; confirm() answers the dialog before the picker can finish.
		list.performItemClick(chaoyang, 0, 0);
		confirm();
		waitFor(choose::isFinishing);
		// The picker reports the link through this result code.
		assertEquals(6666, shadowOf(choose).getResultCode());

		ClicManageAct manage = open(ClicManageAct.class, new Intent());
		ListView mine = (ListView) manage.findViewById(R.id.ll_address_main_container);
		waitFor(() -> mine.getAdapter().getCount() == 1);
		View row = mine.getAdapter().getView(0, null, mine);
		assertEquals("朝阳齿科", ((TextView) row.findViewById(R.id.clinic_name)).getText().toString());
		// A linked clinic shows no edit button, unlike one made through the new-clinic form.
		assertEquals(View.GONE, row.findViewById(R.id.edit).getVisibility());

		// choosing again starts in the area of the default clinic, which is linked already
		ChooseClicAct again = open(ChooseClicAct.class, new Intent());
		ListView there = (ListView) again.findViewById(R.id.listView);
		waitFor(() -> there.getAdapter().getCount() == 1);
		assertEquals("北京市 北京市 朝阳区", ((TextView) again.findViewById(R.id.myAddress)).getText().toString());
		// A null view is enough here; the click is handled by position.
		there.performItemClick(null, 0, 0);
		confirm();
		waitFor(() -> "诊所已经存在".equals(ShadowToast.getTextOfLatestToast()));
		// After the duplicate toast the picker stays open for another choice.
		assertFalse(again.isFinishing());
	}
}
