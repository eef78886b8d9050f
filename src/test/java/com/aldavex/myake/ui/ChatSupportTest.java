/*
 * Drives the support-desk chat YakeHelpChatAct. A typed question is stored in ChatRoutes.MSGS
 * addressed to ChatRoutes.KEFU. A text answer posted from the desk side then appears in the list.
 * A voice answer, whose file sits under ChatActivity.RECORD_ROOT_PATH, is handed to an audio
 * player when its row is touched. Each stage waits on Store or the adapter count, since sending
 * and fetching run off the main thread.
 */
package com.aldavex.myake.ui;

import static com.aldavex.myake.fragment.ChatConsultTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.HuanZheWenZhenEntity;
import com.aldavex.myake.entity.UserInfo;
import com.aldavex.stub.Accounts;
import com.aldavex.stub.ChatRoutes;
import com.aldavex.stub.Store;
import com.aldavex.stub.StubServer;
import com.selrelio.activity.ChatActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.android.controller.ActivityController;

/** 在线小助手: the dentist asks the support desk and gets its answer. */
@RunWith(RobolectricTestRunner.class)
public class ChatSupportTest {

	@Test
	public void questionGoesToTheDeskAndTheAnswerArrives() throws Exception {
		StubServer.start();
		Store.clear();
		String doctor = (String) Accounts.create("13800000001", "pw").get("id");
		UserInfo user = new UserInfo(RuntimeEnvironment.getApplication());
		user.setId(doctor);
		user.setHead_img("");
		MyGloble.setUserInfo(user);

		ActivityController<YakeHelpChatAct> screen = Robolectric.buildActivity(YakeHelpChatAct.class).setup();
		YakeHelpChatAct chat = screen.get();
		((EditText) chat.findViewById(R.id.et_sendmessage)).setText("怎么添加诊所？");
		chat.findViewById(R.id.btn_send_msg).performClick();
		// The send runs on a request thread, so the test waits until the first message reaches
		// Store.
		await(() -> !Store.rows(ChatRoutes.MSGS).isEmpty());
		Map<String, Object> q = Store.rows(ChatRoutes.MSGS).get(0);
		assertEquals(doctor, q.get("uid_from"));
		assertEquals(ChatRoutes.KEFU, q.get("uid_to"));
		assertEquals("怎么添加诊所？", q.get("content"));

		// The desk's reply is posted directly as a type 1 message from KEFU to the doctor; the
		// screen's polling must pick it up.
		ChatRoutes.post(ChatRoutes.KEFU, doctor, 1, "在“我的-诊所管理”里添加", "", "");
		ListView list = chat.chatListView;
		// Adapter positions are header 0, question 1, answer 2, footer 3.
		await(() -> list.getAdapter().getCount() == 4); // pull header, question, answer, pull footer
		HuanZheWenZhenEntity answer = (HuanZheWenZhenEntity) list.getAdapter().getItem(2);
		assertEquals("在“我的-诊所管理”里添加", answer.content);
		// Once the list is reloaded, the question at position 1 has sendStatus 1.
		assertEquals(1, ((HuanZheWenZhenEntity) list.getAdapter().getItem(1)).sendStatus);

		// a voice answer, kept where the app keeps voice files, plays when touched
		File voice = new File(ChatActivity.RECORD_ROOT_PATH, "a.amr");
		voice.getParentFile().mkdirs();
		// Only the AMR header bytes; enough for an existing file, and the duration comes from the
		// media info provider.
		Files.write(voice.toPath(), "#!AMR".getBytes("UTF-8"));
		// Every source reports a 3000 ms duration, so preparing a MediaPlayer on this file
		// succeeds.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		ChatRoutes.post(ChatRoutes.KEFU, doctor, 3, "", "", "/upload/a.amr");
		await(() -> list.getAdapter().getCount() == 5);
		// Position 3 is the voice answer: header, question, text answer, voice, footer.
		list.getAdapter().getView(3, null, list).findViewById(R.id.list_left_voice_layout).performClick();
		Intent play = shadowOf(chat).getNextStartedActivity();
		assertEquals(Uri.fromFile(voice), play.getData());
		assertEquals("audio/*", play.getType());
		screen.pause().stop(); // left: while it shows, the new-message sound stays off (AppFlags.isSoundOn), in later tests too
	}
}
