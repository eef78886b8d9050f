/*
 * Covers the colleague chat screen WXChatAct in three tests. In the first, the message centre
 * opens a chat and the reply reaches the ChatRoutes message table. In the second, a chat opens
 * while no user is set. In the third, a picked photo is still uploading while a text is sent. Each
 * test starts StubServer, clears Store, seeds accounts and messages, sets the MyGloble user, and
 * ends by taking the screen through pause, stop and destroy. Gallery answers every image query
 * with one file path, and await is shared from ChatConsultTest.
 */
package com.aldavex.myake.ui;

import static com.aldavex.myake.fragment.ChatConsultTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aldavex.imgchoose.MediaPickTest;
import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.UserInfo;
import com.aldavex.stub.Accounts;
import com.aldavex.stub.ChatRoutes;
import com.aldavex.stub.Store;
import com.aldavex.stub.StubServer;
import com.aldavex.utils.PrefUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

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
		// The nickname is what the centre row shows, and the assert below checks it.
		Store.set(Accounts.USERS, colleague, "nickName", "李医生");
		// One message from the colleague to the doctor, which makes the unread count 1 and the
		// chat history a single row.
		ChatRoutes.post(colleague, doctor, 1, "周末的病例讨论来吗？", "", "");
		UserInfo user = new UserInfo(RuntimeEnvironment.getApplication());
		user.setId(doctor);
		user.setAcc("13800000001");
		user.setHead_img("");
		MyGloble.setUserInfo(user);

		MsgCenterFriendListAct centre = Robolectric.buildActivity(MsgCenterFriendListAct.class).setup().get();
		ListView rows = ((PullToRefreshListView) centre.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
		await(() -> rows.getAdapter().getCount() == 3); // pull header, the colleague, pull footer
		// Position 1 is the colleague, because the pull-to-refresh header takes position 0.
		View row = rows.getAdapter().getView(1, null, rows);
		assertEquals("李医生", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
		assertEquals("1", ((TextView) row.findViewById(R.id.tvUnreadNum)).getText().toString());
		// Position and id 1 match the row above; the click must start the chat screen, captured
		// next.
		rows.performItemClick(row, 1, 1);
		Intent open = shadowOf(centre).getNextStartedActivity();
		assertEquals(WXChatAct.class.getName(), open.getComponent().getClassName());
		assertEquals(colleague, open.getStringExtra("tag_uid"));

		ActivityController<WXChatAct> screen = Robolectric.buildActivity(WXChatAct.class, open).setup();
		WXChatAct chat = screen.get();
		// Waits for the chat to fetch the one earlier message before typing, so the reply becomes
		// the second row.
		await(() -> chat.chatAdapter.getCount() == 1);
		assertEquals("周末的病例讨论来吗？", chat.chatAdapter.getItem(0).content);
		((EditText) chat.findViewById(R.id.chat_message)).setText("来，周六见");
		chat.findViewById(R.id.send_button).performClick();
		// The send goes through a request thread; two rows in MSGS means the reply was stored
		// after the first message, so index 1 is the reply.
		await(() -> Store.rows(ChatRoutes.MSGS).size() == 2);
		Map<String, Object> answer = Store.rows(ChatRoutes.MSGS).get(1);
		assertEquals(doctor, answer.get("uid_from"));
		assertEquals(colleague, answer.get("uid_to"));
		assertEquals("来，周六见", answer.get("content"));
		// The sent reply also appears locally as a second adapter row.
		assertEquals(2, chat.chatAdapter.getCount());
		screen.pause().stop().destroy(); // left: its poll thread stops, not answering in later tests
	}

	@Test
	public void chatOpensWhileNoUserIsStored() throws Exception {
		StubServer.start();
		Store.clear();
		// With no user stored, the chat must still build and show an empty history, without
		// needing the extras a signed-in open relies on.
		MyGloble.setUserInfo(null); // signed out, as on a colleague's page from the cases tab
		// Same intent shape as the photo test: data uri and usernameKey set to the account, plus
		// tag_uid.
		ActivityController<WXChatAct> screen = Robolectric.buildActivity(WXChatAct.class,
				new Intent().setData(Uri.parse("13700000003")).putExtra(WXChatAct.usernameKey, "13700000003")
						.putExtra("tag_uid", "7")).setup();
		assertEquals(0, screen.get().chatAdapter.getCount());
		screen.pause().stop().destroy();
	}

	/** The gallery: every picked image is the one photo at {@link #photo}. */
	public static class Gallery extends MediaPickTest.Media {
		/**
		 * Static because Robolectric creates the provider instance itself; the test sets the path
		 * before registering it.
		 */
		static String photo;

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Ignores uri, projection, selection and order alike, returning one row in the
			// MediaStore DATA column, the file path column.
			MatrixCursor c = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			c.addRow(new Object[] { photo });
			return c;
		}
	}

	@Test
	public void photoStillUploadingGoesOutAsAPhotoAfterAText() throws Exception {
		StubServer.start();
		Store.clear();
		String doctor = (String) Accounts.create("13800000001", "pw").get("id");
		String colleague = (String) Accounts.create("13700000003", "pw").get("id");
		UserInfo user = new UserInfo(RuntimeEnvironment.getApplication());
		user.setId(doctor);
		user.setAcc("13800000001");
		user.setHead_img("");
		MyGloble.setUserInfo(user);
		PrefUtils.put(RuntimeEnvironment.getApplication(), "YIYA", "img_url", "http://app.example/m/");
		// A real file in the app's cache directory, so the upload has an existing path to read.
		Gallery.photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "x.png").getPath();
		// Writes a genuine 40×30 PNG so the picked path decodes as an image.
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(Gallery.photo));
		Robolectric.setupContentProvider(Gallery.class, "gallery");

		ActivityController<WXChatAct> screen = Robolectric.buildActivity(WXChatAct.class,
				new Intent().setData(Uri.parse("13700000003")).putExtra(WXChatAct.usernameKey, "13700000003")
						.putExtra("tag_uid", colleague)).setup(); // as AppHelper.openChat opens it
		WXChatAct chat = screen.get();
		chat.findViewById(R.id.btn_attach).performClick();
		// The attach click starts a picker; feeding back RESULT_OK with the gallery uri is what
		// starts the photo upload.
		shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://gallery/1")));
		// while the photo uploads: a text is sent, then a draft typed
		((EditText) chat.findViewById(R.id.chat_message)).setText("看这张片子");
		chat.findViewById(R.id.send_button).performClick();
		((EditText) chat.findViewById(R.id.chat_message)).setText("还没写完");
		// Waits for exactly two stored messages: the text and the photo.
		await(() -> Store.rows(ChatRoutes.MSGS).size() == 2);
		// The two messages may be stored in either order, so whichever row's msg_type is not 1 is
		// taken as the photo.
		Map<String, Object> photo = Store.rows(ChatRoutes.MSGS).get(0).get("msg_type").equals(1)
				? Store.rows(ChatRoutes.MSGS).get(1) : Store.rows(ChatRoutes.MSGS).get(0);
		assertEquals(2, photo.get("msg_type"));
		assertTrue(((String) photo.get("img_url")).endsWith(".png"));
		// The photo goes out with empty content, so the draft typed after the text is not attached
		// to it.
		assertEquals("", photo.get("content"));
		assertEquals("看这张片子", chat.chatAdapter.getItem(chat.chatAdapter.getCount() - 1).content); // no row after the text
		screen.pause().stop().destroy();
	}
}
