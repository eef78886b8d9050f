package com.aldavex.myake.ui;

import static com.aldavex.myake.fragment.ChatConsultTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.UserInfo;
import com.aldavex.stub.Accounts;
import com.aldavex.stub.ChatRoutes;
import com.aldavex.stub.Store;
import com.aldavex.stub.StubServer;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 预约消息: a patient's appointment request, unread until opened, opens the booking screen. */
@RunWith(RobolectricTestRunner.class)
public class ChatMsgCentreTest {

	@Test
	public void appointmentRequestOpensTheBookingScreen() throws Exception {
		StubServer.start();
		Store.clear();
		String doctor = (String) Accounts.create("13800000001", "pw").get("id");
		Store.insert(ChatRoutes.YY_REQUESTS, Store.map("duid", doctor, "muid", "77", "mnick", "王芳", "m_head", "",
				"create_date", "2026-12-01 09:30", "is_read", 0, "content", "洗牙"));
		Store.insert(ChatRoutes.YY_REQUESTS, Store.map("duid", "someone else", "muid", "78", "mnick", "赵磊"));
		UserInfo user = new UserInfo(RuntimeEnvironment.getApplication());
		user.setId(doctor);
		user.setHead_img("");
		MyGloble.setUserInfo(user);

		MsgCenterYuYueListAct centre = Robolectric.buildActivity(MsgCenterYuYueListAct.class).setup().get();
		ListView rows = ((PullToRefreshListView) centre.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
		await(() -> rows.getAdapter().getCount() == 3); // pull header, the doctor's one request, pull footer
		View row = rows.getAdapter().getView(1, null, rows);
		assertEquals("王芳", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.tvUnreadNum).getVisibility());
		rows.performItemClick(row, 1, 1);
		Intent open = shadowOf(centre).getNextStartedActivity();
		assertEquals(PublishYuYueAct.class.getName(), open.getComponent().getClassName());
		assertEquals("77", open.getStringExtra("tag_uid"));
		assertEquals(Store.rows(ChatRoutes.YY_REQUESTS).get(0).get("id"), open.getStringExtra("PublishYuYueAct_yy_id"));
	}
}
