package com.aldavex.myake.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.aldavex.myake.MainActivity;
import com.aldavex.myake.R;
import com.aldavex.myake.base.LoadSysSettingsTask;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.config.AppFlags;
import com.aldavex.myake.entity.LoginMobPwdEntity;
import com.aldavex.myake.entity.UserInfo;
import com.aldavex.myake.service.MyDoBackService;
import com.aldavex.stub.Accounts;
import com.aldavex.stub.Store;
import com.aldavex.stub.StubServer;
import com.aldavex.stub.SysRoutes;
import com.aldavex.utils.AppHelper;
import com.aldavex.utils.EncryptUtils;
import com.aldavex.utils.HttpConnectionUtil;
import com.aldavex.utils.PrefUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.SynchronousQueue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The jobs the app runs from its start, against the stand-in: update, session check, new messages, image base.
 * Where a job asks whether the app is in front, the test reports the main screen as the running task.
 * The loops the service and the home tab start are ended after each test by LoopsEnd.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
	private final MyGloble app = (MyGloble) RuntimeEnvironment.getApplication();
	private Thread tokenCheck;

	/**
	 * Started here, as the other tests do, not before the class: a stand-in started before the first
	 * test's set-up (Robolectric's security providers) gets an https side that fails every later handshake.
	 */
	@Before
	public void startStandIn() throws Exception {
		StubServer.start();
		Store.clear(); // accounts, versions and counts of earlier tests go
	}

	@After
	public void stopTokenCheck() {
		if (tokenCheck != null) {
			tokenCheck.interrupt();
		}
		MyGloble.setUserInfo(null); // static: the next test starts logged out
	}

	/** Idles the main looper until the condition holds; false after about tries * 50 ms. */
	static boolean waitFor(int tries, Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < tries; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}

	private MainActivity showMain() {
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = new ComponentName(app, MainActivity.class);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** A dentist who last logged in on the device named token; this device is "device-a". */
	private void loggedIn(String acc, String token) throws Exception {
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-a");
		UserInfo user = new UserInfo(app);
		user.setId((String) Accounts.create(acc, EncryptUtils.encrypt("secret")).get("id"));
		user.setAcc(acc);
		user.setHead_img("");
		MyGloble.setUserInfo(user);
		LoginMobPwdEntity.saveAccInfo(app, acc, EncryptUtils.encrypt("secret")); // kept by a real login
		login(acc, token);
	}

	/** A login on the stand-in from the device named token. */
	private static void login(String acc, String token) throws Exception {
		final SynchronousQueue<String> reply = new SynchronousQueue<String>();
		JSONObject pms = new JSONObject().put("mob", acc).put("pwd", EncryptUtils.encrypt("secret")).put("token", token);
		HttpConnectionUtil.request("http://app.example/m/login.php", Collections.singletonMap("pms", pms.toString()),
				HttpConnectionUtil.HttpMethod.POST, r -> reply.offer(String.valueOf(r)), null);
		assertEquals(1, new JSONObject(reply.take()).getJSONObject("data").getInt("res"));
	}

	private static String dialogText(int id) {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
	}

	@Test
	public void newerVersionOnTheStandInIsOfferedAndDownloaded() throws Exception {
		final byte[] apk = "apk of version 2.0".getBytes("UTF-8");
		SysRoutes.publish("0", "2.0", "", 0, apk);
		showMain();
		Robolectric.buildService(MyDoBackService.class).create();
		assertTrue(waitFor(200, () -> ShadowDialog.getLatestDialog() != null));
		assertEquals("有新版本是否更新", dialogText(R.id.message));
		ShadowDialog.getLatestDialog().findViewById(R.id.confim).performClick();
		final File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "myake.apk");
		assertTrue(waitFor(200, () -> file.exists() && Arrays.equals(apk, Files.readAllBytes(file.toPath()))));
	}

	@Test
	public void sameVersionIsNotOffered() throws Exception {
		SysRoutes.publish("0", "1.0.0", "", 0, new byte[1]); // the app's own 1.0, written longer
		showMain();
		Robolectric.buildService(MyDoBackService.class).create();
		assertFalse(waitFor(40, () -> ShadowDialog.getLatestDialog() != null));
	}

	@Test
	public void loginOnAnotherDeviceLogsThisOneOut() throws Exception {
		loggedIn("13900000001", "device-a");
		UserInfo handMade = MyGloble.getUserInfo();
		MainActivity main = showMain();
		assertTrue(waitFor(200, () -> MyGloble.getUserInfo() != handMade)); // the home tab's own re-login
		login("13900000001", "device-b");
		tokenCheck = new Thread(new TokenCheckTask(app));
		tokenCheck.start();
		assertTrue(waitFor(200, () -> ShadowDialog.getLatestDialog() != null));
		assertEquals("您的账号在别处登录啦,请重新登录", dialogText(R.id.message));
		assertNull(MyGloble.getUserInfo());
		ShadowDialog.getLatestDialog().findViewById(R.id.confim).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent login = shadowOf(main).getNextStartedActivity();
		assertEquals("com.aldavex.myake.ui.LoginAct", login.getComponent().getClassName());
		assertTrue(login.getBooleanExtra("INTENT_CANCEL_TO_MAIN", false));
	}

	@Test
	public void tokenOfThisDeviceKeepsTheUser() throws Exception {
		loggedIn("13900000002", "device-a");
		showMain();
		tokenCheck = new Thread(new TokenCheckTask(app));
		tokenCheck.start();
		assertFalse(waitFor(40, () -> ShadowDialog.getLatestDialog() != null));
		assertNotNull(MyGloble.getUserInfo());
	}

	@Test
	public void pollingDeliversTheStandInsCountsAndPlaysTheSound() throws Exception {
		loggedIn("13900000003", "device-a");
		SysRoutes.addUnread("13900000003", "num2", 2);
		SysRoutes.addUnread("13900000003", "num3", 3);
		SysRoutes.addUnread("13900000003", "kefu_num", 1);
		final List<MediaPlayer> players = Collections.synchronizedList(new ArrayList<MediaPlayer>());
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		showMain();
		Robolectric.buildService(MyDoBackService.class).create();
		assertTrue(waitFor(200, () -> AppHelper.getConsultUnreadNum(app) == 2 && !players.isEmpty()));
		assertEquals(3, NewMsgPollTask.unreadFirst);
		assertEquals(2 + 1, AppFlags.unreadCount);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
	}

	@Test
	public void startStoresTheStandInsImageBase() throws Exception {
		new Thread(new LoadSysSettingsTask(app)).start(); // as MyGloble.onCreate starts it
		assertTrue(waitFor(200, () -> "http://app.example/m/".equals(PrefUtils.getString(app, "YIYA", "img_url", ""))));
	}
}
