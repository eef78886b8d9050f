/*
 * Drives the medical-advice template screens against the server that TreatTesting.doctor starts.
 * open() builds the chooser and waits for its sync toast, which shows that the templates were
 * fetched. The tests then move between the chooser, group, edit and add screens and hand each
 * screen's result back by hand with receiveResult. The chooser finally returns the picked template
 * as a YizhuBean under act_back with result 6011, and then finishes.
 */
package com.aldavex.myake.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.YizhuBean;
import com.aldavex.utils.PrefUtils;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Medical-advice templates, chosen from the chat (ChooseYizhuAct, result 6011). */
@RunWith(RobolectricTestRunner.class)
public class TreatYizhuTest {
	TreatTesting t;

	@Before
	public void setUp() throws Exception {
		t = TreatTesting.doctor();
	}

	ChooseYizhuAct open() throws Exception {
		final ChooseYizhuAct a = Robolectric.buildActivity(ChooseYizhuAct.class).setup().get();
		TreatTesting.waitFor(() -> "医嘱数据同步成功".equals(ShadowToast.getTextOfLatestToast()));
		return a;
	}

	@Test
	public void recommendedTemplateIsEditedAndSentBack() throws Exception {
		ChooseYizhuAct a = open();
		ListView groups = (ListView) a.findViewById(R.id.groupListView);
		assertEquals(3, groups.getAdapter().getCount());
		a.recommendTab.performClick();
		// On the recommended tab, the first group opens its templates, and the group's name
		// travels as the tittle extra.
		groups.performItemClick(null, 0, 0);
		Intent asked = TreatTesting.next(a);
		assertEquals("拔牙术后", asked.getStringExtra("tittle"));

		TuiJianYizhuAct g = Robolectric.buildActivity(TuiJianYizhuAct.class, asked).setup().get();
		assertEquals(2, g.yizhuAdapter.getCount());
		((ListView) g.findViewById(R.id.yizhuListView)).performItemClick(null, 1, 1);
		Intent edit = TreatTesting.next(g);
		UpdateMyYizhuAct u = Robolectric.buildActivity(UpdateMyYizhuAct.class, edit).setup().get();
		u.contentEdit.setText("24小时内不要刷牙漱口, 不要吸烟。");
		u.findViewById(R.id.save_yizhu).performClick();
		// Results go back innermost first: the edit screen's result to the group screen, then the
		// group screen's result to the chooser.
		shadowOf(g).receiveResult(edit, shadowOf(u).getResultCode(), shadowOf(u).getResultIntent());
		shadowOf(a).receiveResult(asked, shadowOf(g).getResultCode(), shadowOf(g).getResultIntent());

		assertEquals(6011, shadowOf(a).getResultCode());
		YizhuBean sent = (YizhuBean) shadowOf(a).getResultIntent().getSerializableExtra("act_back");
		assertEquals("24小时内不要刷牙漱口, 不要吸烟。", sent.content);
		assertTrue(a.isFinishing());
	}

	@Test
	public void ownTemplateIsSavedAsCustomEditedThenDeleted() throws Exception {
		final ChooseYizhuAct a = open();
		assertEquals(0, a.yizhuAdapter.getCount());
		YizhuBean system = new YizhuBean();
		system.id = "1";
		system.groupId = "1";
		system.category_name = "拔牙术后";
		system.content = "拔牙后半小时吐掉棉球。";
		// The edit screen is opened with flags 2 and a system template as its data; its right
		// action button, once confirmed, saves a copy as a custom template.
		final UpdateMyYizhuAct u = Robolectric.buildActivity(UpdateMyYizhuAct.class,
				new Intent().setFlags(2).putExtra("data", system)).setup().get();
		u.findViewById(R.id.actionbar_layRight).performClick();
		TreatTesting.confirm();
		TreatTesting.waitFor(() -> "已保存为自定义医嘱".equals(ShadowToast.getTextOfLatestToast()));
		TreatTesting.waitFor(() -> a.yizhuAdapter.getCount() == 1);
		JSONArray mine = t.post("/app/MedicalAdvice/getAllTemplateList").getJSONObject("array").getJSONArray("t_list");
		assertEquals(6, mine.length());

		// With the last argument 0, the row's menu opens the edit screen; with 1, it deletes the
		// template after a confirm.
		a.onMenuItemClick(0, null, 0);
		final AddMyYizhu e = Robolectric.buildActivity(AddMyYizhu.class, TreatTesting.next(a)).setup().get();
		((EditText) e.findViewById(R.id.content_edit)).setText("拔牙后一小时吐掉棉球。");
		e.findViewById(R.id.actionbar_layRight).performClick();
		TreatTesting.waitFor(e::isFinishing);
		mine = t.post("/app/MedicalAdvice/getAllTemplateList").getJSONObject("array").getJSONArray("t_list");
		assertEquals(6, mine.length());
		// Editing keeps six entries and changes the content of the last one, the copy.
		assertEquals("拔牙后一小时吐掉棉球。", mine.getJSONObject(5).getString("content"));

		a.onMenuItemClick(0, null, 1);
		TreatTesting.confirm();
		TreatTesting.waitFor(() -> a.yizhuAdapter.getCount() == 0);
		assertEquals(5, t.post("/app/MedicalAdvice/getAllTemplateList").getJSONObject("array").getJSONArray("t_list")
				.length());
		// The system template with id 1 cannot be deleted as the doctor's own: the reply's res is
		// 0.
		assertEquals(0, t.post("/app/MedicalAdvice/deleteTemplate", "template_id", "1").getInt("res"));
	}

	@Test
	public void syncWithNoUsedTemplatesListsEachOwnTemplateOnce() throws Exception {
		t.post("/app/MedicalAdvice/addCustomTemplate", "category_id", "1", "content", "拔牙后半小时吐掉棉球。");
		assertEquals(1, open().yizhuAdapter.getCount());
		// a sync that is due again (as after one that failed) while the own template is on the phone
		PrefUtils.put(RuntimeEnvironment.getApplication(), "getNewYIzhu", t.duid, true);
		// Resetting toasts makes the second open wait for its own sync toast, not the toast from
		// the first open.
		ShadowToast.reset();
		// The template already on the phone is not added a second time.
		assertEquals(1, open().yizhuAdapter.getCount());
	}
}
