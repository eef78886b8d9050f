package com.aldavex.myake.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.UserInfo;
import com.aldavex.myake.ui.HomeHuanZheActivity;
import com.aldavex.myake.ui.YuYueDetailAct;
import com.aldavex.stub.Accounts;
import com.aldavex.stub.Store;
import com.aldavex.stub.StubServer;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A patient's appointments (patient home, 预约 tab) and the details of a confirmed one. */
@RunWith(RobolectricTestRunner.class)
public class ApptYuYueListFragmentTest {

	static void await(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void confirmedAppointmentOpensItsDetailsAndTreatment() throws Exception {
		StubServer.start();
		Store.clear();
		String doctor = (String) Accounts.create("13800000001", "pw").get("id");
		String patient = (String) Accounts.create("13900000002", "pw").get("id");
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		JSONObject booking = new JSONObject().put("duid", doctor).put("muid", patient).put("sdate", today)
				.put("arr_time_ids", "840,870").put("arr_time_str", "14:00-14:30").put("content", "复查");
		String id = ApptScheduleFragmentTest.post("/m/yuyue_d_add.php", booking).getJSONObject("obj").getString("id");
		ApptScheduleFragmentTest.post("/m/yuyue_do.php", booking.put("id", id).put("status", 1));
		UserInfo user = new UserInfo(RuntimeEnvironment.getApplication());
		user.setId(doctor);
		user.setHead_img("");
		MyGloble.setUserInfo(user);

		HomeHuanZheActivity home = Robolectric.buildActivity(HomeHuanZheActivity.class,
				new Intent().putExtra("tag_uid", patient)).setup().get();
		home.findViewById(R.id.home_tab_appointment).performClick();
		await(() -> home.findViewById(R.id.swipe_list_view) != null);
		ListView list = ((PullToRefreshListView) home.findViewById(R.id.swipe_list_view)).getRefreshableView();
		await(() -> list.getAdapter().getCount() == 4); // pull header, empty note, the row, pull footer
		list.performItemClick(null, 2, 2);
		Intent open = shadowOf(home).getNextStartedActivity();
		assertEquals(YuYueDetailAct.class.getName(), open.getComponent().getClassName());
		assertEquals(1, open.getIntExtra("EnterYuYueAct_status", -1));

		YuYueDetailAct detail = Robolectric.buildActivity(YuYueDetailAct.class, open).setup().get();
		assertEquals("14:00-14:30", ((TextView) detail.findViewById(R.id.tv_am)).getText().toString());
		assertEquals("复查", ((TextView) detail.findViewById(R.id.bl_desc)).getText().toString());
		TextView go = (TextView) detail.findViewById(R.id.btn_more);
		assertEquals("去诊疗", go.getText().toString());
		go.performClick();
		Intent treat = shadowOf(detail).getNextStartedActivity();
		assertEquals("com.aldavex.myake.ui.CureProjectAct", treat.getComponent().getClassName());
		assertEquals(id, treat.getStringExtra("PublishYuYueAct_yy_id"));
	}
}
