package com.aldavex.myake.fragment;

import static com.aldavex.myake.fragment.ChatConsultTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aldavex.myake.MainActivity;
import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.LoginMobPwdEntity;
import com.aldavex.myake.entity.UserInfo;
import com.aldavex.myake.ui.HomeHuanZheActivity;
import com.aldavex.myake.ui.YakeHelpChatAct;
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

/** 消息 tab: the patients' consultations with their unread counts, and the support desk row. */
@RunWith(RobolectricTestRunner.class)
public class ChatMsgListTest {

	@Test
	public void consultationsListedWithUnreadAndOpenThePatient() throws Exception {
		StubServer.start();
		Store.clear();
		String doctor = (String) Accounts.create("13800000001", "pw").get("id");
		String patient = (String) Accounts.create("13900000002", "pw").get("id");
		Store.set(Accounts.USERS, patient, "real_name", "王芳");
		Store.set(Accounts.USERS, patient, "type", "wx");
		ChatRoutes.post(patient, doctor, 1, "医生您好", "", "");
		ChatRoutes.post(patient, doctor, 2, "", "../chat_upload/f1.jpg", "");
		ChatRoutes.post(ChatRoutes.KEFU, doctor, 1, "欢迎使用", "", "");
		UserInfo user = new UserInfo(RuntimeEnvironment.getApplication());
		user.setId(doctor);
		user.setHead_img("");
		MyGloble.setUserInfo(user);
		LoginMobPwdEntity.saveAccInfo(RuntimeEnvironment.getApplication(), "13800000001", "pw"); // as a login keeps them

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_1).performClick();
		await(() -> main.findViewById(R.id.lv_msg) != null);
		ListView list = ((PullToRefreshListView) main.findViewById(R.id.lv_msg)).getRefreshableView();
		await(() -> list.getAdapter().getCount() == 4 // pull header, support head, one patient, pull footer
				&& list.getAdapter().getView(2, null, list).findViewById(R.id.tv_msg_first) != null); // not the empty row
		View row = list.getAdapter().getView(2, null, list);
		assertEquals("王芳", ((TextView) row.findViewById(R.id.tv_msg_first)).getText().toString());
		assertEquals("[图片]", ((TextView) row.findViewById(R.id.tv_msg_first_sub)).getText().toString());
		assertEquals("2", ((TextView) row.findViewById(R.id.tv_msg_count)).getText().toString());
		TextView supportUnread = (TextView) main.findViewById(R.id.tv_msg_count);
		assertEquals("1", supportUnread.getText().toString());

		list.performItemClick(row, 2, 2);
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(HomeHuanZheActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(patient, open.getStringExtra("tag_uid"));

		// a support notification opened elsewhere clears the support desk's count
		main.sendBroadcast(new Intent("com.aldavex.myake.notifidnews_kf_ntf"));
		await(() -> supportUnread.getVisibility() == View.GONE);
		main.findViewById(R.id.rel_yake_helper).performClick();
		assertEquals(YakeHelpChatAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
