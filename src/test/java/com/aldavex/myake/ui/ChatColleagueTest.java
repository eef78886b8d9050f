package com.aldavex.myake.ui;

import static com.aldavex.myake.fragment.ChatConsultTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.ChatMessage;
import com.aldavex.myake.entity.UserInfo;
import com.aldavex.stub.Accounts;
import com.aldavex.stub.ChatRoutes;
import com.aldavex.stub.Store;
import com.aldavex.stub.StubServer;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 同行聊天: a colleague's message in the message centre opens the chat, where the dentist answers. */
@RunWith(RobolectricTestRunner.class)
public class ChatColleagueTest {

	@Test
	public void messageCentreOpensTheChatAndTheAnswerIsSent() throws Exception {
		StubServer.start();
		Store.clear();
		Map<String, Object> me = Accounts.create("13800000001", "pw");
		Map<String, Object> li = Accounts.create("13700000003", "pw");
		String doctor = (String) me.get("id"), colleague = (String) li.get("id");
		Store.set(Accounts.USERS, colleague, "nickName", "李医生");
		ChatRoutes.post(colleague, doctor, 1, "周末的病例讨论来吗？", "", "");
		UserInfo user = new UserInfo(RuntimeEnvironment.getApplication());
		user.setId(doctor);
		user.setAcc("13800000001");
		user.setHead_img("");
		MyGloble.setUserInfo(user);

		MsgCenterFriendListAct centre = Robolectric.buildActivity(MsgCenterFriendListAct.class).setup().get();
		ListView rows = ((PullToRefreshListView) centre.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
		await(() -> rows.getAdapter().getCount() == 3); // pull header, the colleague, pull footer
		View row = rows.getAdapter().getView(1, null, rows);
		assertEquals("李医生", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
		assertEquals("1", ((TextView) row.findViewById(R.id.tvUnreadNum)).getText().toString());
		rows.performItemClick(row, 1, 1);
		Intent open = shadowOf(centre).getNextStartedActivity();
		assertEquals(WXChatAct.class.getName(), open.getComponent().getClassName());
		assertEquals(colleague, open.getStringExtra("tag_uid"));

		ActivityController<WXChatAct> screen = Robolectric.buildActivity(WXChatAct.class, open).setup();
		WXChatAct chat = screen.get();
		await(() -> chat.chatAdapter.getCount() == 1);
		assertEquals("周末的病例讨论来吗？", ((ChatMessage) chat.chatAdapter.getItem(0)).content);
		((EditText) chat.findViewById(R.id.chat_message)).setText("来，周六见");
		chat.findViewById(R.id.send_button).performClick();
		await(() -> Store.rows(ChatRoutes.MSGS).size() == 2);
		Map<String, Object> answer = Store.rows(ChatRoutes.MSGS).get(1);
		assertEquals(doctor, answer.get("uid_from"));
		assertEquals(colleague, answer.get("uid_to"));
		assertEquals("来，周六见", answer.get("content"));
		assertEquals(2, chat.chatAdapter.getCount());
		screen.pause().stop().destroy(); // left: its poll thread stops, not answering in later tests
	}
}
