/*
 * Exercises the case form, the case detail and the older record screen through Robolectric against
 * the server that TreatTesting.doctor starts. open() builds the add-case form for the program made
 * in setUp. pick() runs a picker screen that the form started, then feeds the picker's result back
 * to the form as the system would. Each test fills the form, submits it, waits for the form to
 * finish and then reads the stored case straight from the server to check what was sent.
 */
package com.aldavex.myake.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.CheckBox;
import android.widget.ListView;

import com.aldavex.myake.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Add a case with teeth, a category and a photo (PublisgAddBinliAct), view it, edit it. */
@RunWith(RobolectricTestRunner.class)
public class TreatCaseTest {
	TreatTesting t;
	String tpid;

	@Before
	public void setUp() throws Exception {
		t = TreatTesting.doctor();
		tpid = t.program();
	}

	/**
	 * The extras carry the patient, the program's tpid and the program's name, clinic and
	 * first-level category.
	 */
	PublisgAddBinliAct open() {
		Intent it = new Intent().putExtra("tag_uid", t.muid).putExtra("PublishYuYueAct_tpid", tpid)
				.putExtra("p_name", "牙齿修复").putExtra("cc_name", "海淀诊所").putExtra("p_category_id", "1");
		return Robolectric.buildActivity(PublisgAddBinliAct.class, it).setup().get();
	}

	/** Starts the screen a picker intent names, lets it act, and hands its result back to from. */
	static void pick(Activity from, Class<? extends Activity> picker, Picker act) throws Exception {
		// The picker must be the next activity the form started, and it must be finishing before
		// its result code and intent are handed back, so a picker that stays open fails the test.
		Intent asked = TreatTesting.next(from);
		assertEquals(picker.getName(), asked.getComponent().getClassName());
		Activity p = Robolectric.buildActivity(picker, asked).setup().get();
		act.on(p);
		assertTrue(p.isFinishing());
		shadowOf(from).receiveResult(asked, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
	}

	interface Picker {
		void on(Activity p) throws Exception;
	}

	@Test
	public void addCaseWithTwoTeethAndAPhotoThenSeeIt() throws Exception {
		final PublisgAddBinliAct a = open();
		a.toothText.performClick();
		// Checkboxes 9 and 10 of the permanent-tooth chart come back to the form as the text
		// 21,22.
		pick(a, YaPosTuAct.class, p -> {
			((CheckBox) p.findViewById(R.id.permanent_tooth_9)).setChecked(true);
			((CheckBox) p.findViewById(R.id.permanent_tooth_10)).setChecked(true);
			p.findViewById(R.id.actionbar_layRight).performClick();
		});
		assertEquals("21,22", a.toothText.getText().toString());

		a.findViewById(R.id.categoryPicker).performClick();
		pick(a, BingLiTypeAct.class, p -> {
			final BingLiTypeAct b = (BingLiTypeAct) p;
			// The options load from the server, so the click waits until four are listed; item 1
			// is the one whose name is checked afterwards.
			TreatTesting.waitFor(() -> b.rightAdapter.getCount() == 4);
			ListView options = (ListView) b.findViewById(R.id.gv_category_listview);
			options.performItemClick(null, 1, 1);
			b.findViewById(R.id.tv_right_text).performClick();
		});
		assertEquals("补牙-嵌体修复", a.collectCategories()[0]);

		((AdapterView<?>) a.findViewById(R.id.photo_gallery)).performItemClick(null, 0, 0);
		HomePublishCaseTest.takePhoto(a);
		assertEquals(2, a.imageAdapter.getCount());

		a.calMoneyEdit.setText("300");
		a.findViewById(R.id.alert_submit_btn).performClick();
		TreatTesting.waitFor(a::isFinishing);

		JSONObject c = t.post("/app/Treatment/getCaseList", "pid", tpid).getJSONArray("array").getJSONObject(0);
		assertEquals("21,22", c.getString("tooth_bitmap"));
		assertEquals("300.00", c.getString("cal_money"));
		// The stored fee is formatted to two decimals, and the photo path sits under the server's
		// upload folder.
		assertTrue(c.getString("imgs").startsWith("../img_upload/"));
		Intent it = new Intent().putExtra("flag", 1).putExtra("medId", c.getString("id"));
		final BingLiDetailAct d = Robolectric.buildActivity(BingLiDetailAct.class, it).setup().get();
		TreatTesting.waitFor(() -> d.toothView != null);
		assertEquals("21,22", d.toothView.getText().toString());
		assertEquals("牙齿修复", d.patientName);
		assertEquals(c.getString("imgs"), d.imageUrls);
		d.toothView.performClick();
		YaPosSelectAct chart = Robolectric.buildActivity(YaPosSelectAct.class, TreatTesting.next(d)).setup().get();
		// Reopening the teeth from the detail screen marks boxes 9 and 10 of the first group and
		// hides the second group.
		assertTrue(((CheckBox) chart.findViewById(R.id.g1_b9)).isChecked());
		assertTrue(((CheckBox) chart.findViewById(R.id.g1_b10)).isChecked());
		assertEquals(View.GONE, chart.findViewById(R.id.group_two).getVisibility());

		JSONArray todo = t.post("/app/TreatmentBill/getDoList").getJSONArray("array");
		assertEquals(1, todo.length());
		// Adding the case also made one to-do bill, whose dentist share of 150.00 is half the 300
		// fee.
		assertEquals("150.00", todo.getJSONObject(0).getString("tb_profit_dentist"));

		// edited as the program row opens it, keeping its stored photo (nothing new to upload)
		it = new Intent().putExtra("flag", 1).putExtra("tag_uid", t.muid).putExtra("PublishYuYueAct_tpid", tpid)
				.putExtra("id", c.getString("id")).putExtra("imgs", c.getString("imgs")).putExtra("imgs_s", c.getString("imgs_s"))
				.putExtra("category_str", c.getString("category_str")).putExtra("category_id", c.getString("category_id"))
				.putExtra("tooth_bitmap", "21,22").putExtra("c_cal_money", "300.00");
		final PublisgAddBinliAct edit = Robolectric.buildActivity(PublisgAddBinliAct.class, it).setup().get();
		// With the one stored photo passed in, the edit form's gallery count matches the 2 seen
		// when the case was added.
		assertEquals(2, edit.imageAdapter.getCount());
		edit.calMoneyEdit.setText("200");
		edit.findViewById(R.id.alert_submit_btn).performClick();
		TreatTesting.waitFor(edit::isFinishing);
		JSONObject edited = t.post("/app/Treatment/getCaseList", "pid", tpid).getJSONArray("array").getJSONObject(0);
		assertEquals("200.00", edited.getString("cal_money"));
		assertEquals(c.getString("imgs"), edited.getString("imgs"));
	}

	@Test
	public void feeEndingInAPointIsSentAsZeroAndMakesNoBill() throws Exception {
		final PublisgAddBinliAct a = open();
		a.toothText.setText("11");
		// Result 1000 with the category bundle goes straight to onActivityResult, so no category
		// picker runs.
		a.onActivityResult(1111, 1000, TreatTesting.categoryPicked("1", "2", "补牙-树脂充填"));
		a.calMoneyEdit.setText("12.");
		a.findViewById(R.id.alert_submit_btn).performClick();
		TreatTesting.waitFor(a::isFinishing);
		// The fee 12. is replaced by 0 in the field itself and stored as 0.00, and a zero fee
		// makes no bill.
		assertEquals("0", a.calMoneyEdit.getText().toString());
		assertEquals("0.00", t.post("/app/Treatment/getCaseList", "pid", tpid).getJSONArray("array")
				.getJSONObject(0).getString("cal_money"));
		assertEquals(0, t.post("/app/TreatmentBill/getAllList").getJSONArray("array").length());
	}

	@Test
	public void olderRecordIsShownWithItsImages() throws Exception {
		// The record goes in through the older med_record_add.php path, with two image paths in
		// one comma-separated string.
		String id = t.post("/m/med_record_add.php", "muid", t.muid, "title", "智齿", "ya_pos", "38", "money", "200",
				"type1_str", "拔牙", "type2_str", "阻生齿拔除", "imgs", "../img_upload/a.jpg,../img_upload/b.jpg")
				.getJSONObject("obj").getString("id");
		final DetailBingLiActivity r = Robolectric.buildActivity(DetailBingLiActivity.class,
				new Intent().putExtra("bing_li_id", id)).setup().get();
		TreatTesting.waitFor(() -> r.recordEntity != null);
		assertEquals("智齿", ((EditText) r.findViewById(R.id.biaoti)).getText().toString());
		// The detail screen joins the two type names with ->.
		assertEquals("拔牙->阻生齿拔除", r.typeView.getText().toString());
		// Two images fill the first two image views, so the third view and the second image row
		// stay hidden.
		assertEquals(View.VISIBLE, r.imageView2.getVisibility());
		assertEquals(View.GONE, r.imageView3.getVisibility());
		assertEquals(View.GONE, r.imageRow2.getVisibility());
	}
}
