package com.aldavex.myake.ui;

import static com.aldavex.myake.ui.AccountFlows.idle;
import static com.aldavex.myake.ui.AccountFlows.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.UserInfo;
import com.aldavex.myake.net.FriendListPollTask;
import com.aldavex.storage.MessageDao;
import com.aldavex.stub.Accounts;
import com.aldavex.stub.Store;
import com.aldavex.stub.StubServer;
import com.aldavex.utils.PrefUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the colleague tests share: two dentists on the stand-in, A logged in, and the steps. */
@RunWith(RobolectricTestRunner.class)
public abstract class CollFlows {
	String a, b;

	@Before
	public void twoDentists() throws Exception {
		StubServer.start();
		Store.clear();
		a = (String) Accounts.create("13800000001", "pw").get("id");
		b = (String) Accounts.create("13900000002", "pw").get("id");
		Store.set(Accounts.USERS, a, "nickName", "王医生");
		Store.set(Accounts.USERS, b, "nickName", "李医生");
		Context app = RuntimeEnvironment.getApplication();
		PrefUtils.put(app, "YIYA", "img_url", "http://app.example/m/");
		MyGloble.messageDao = new MessageDao(app);
		// the app is in front, so the friend list is fetched
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = new ComponentName(app, "com.aldavex.myake.MainActivity");
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(top));
		login(a);
	}

	static void login(String uid) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		UserInfo.saveLoginInfo(app, Accounts.view(Accounts.byId(uid)));
		MyGloble.setUserInfo(UserInfo.getUserSP(app));
		// as a login keeps them, for the home tab's silent re-login
		com.aldavex.myake.entity.LoginMobPwdEntity.saveAccInfo(app, (String) Accounts.byId(uid).get("acc"), "pw");
	}

	static JSONObject post(String path, Object... kv) throws Exception {
		JSONObject pms = new JSONObject();
		for (int i = 0; i < kv.length; i += 2) {
			pms.put((String) kv[i], kv[i + 1]);
		}
		HttpURLConnection c = (HttpURLConnection) new URL("http://app.service.example" + path).openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(("pms=" + URLEncoder.encode(pms.toString(), "UTF-8")).getBytes("UTF-8"));
		InputStream in = c.getInputStream();
		return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONObject("data");
	}

	/** A asks B (into A's group gid), B accepts into his default group. */
	void befriend(String gid) throws Exception {
		post("/m/friend_add.php", "uid", a, "tag_uid", b, "tag_gid", gid);
		String req = post("/m/friend_auth_list.php", "uid", b).getJSONArray("array").getJSONObject(0).getString("id");
		post("/m/friend_auth_hd.php", "id", req, "status", 1, "gid", "0");
	}

	/** uid's groups on the stand-in: group name -> nicknames of its friends, e.g. {我的好友=[李医生]}. */
	static String groupsOf(String uid) throws Exception {
		JSONArray groups = post("/m/friend_list.php", "uid", uid).getJSONArray("array");
		StringBuilder s = new StringBuilder("{");
		for (int i = 0; i < groups.length(); i++) {
			JSONArray f = groups.getJSONObject(i).getJSONArray("friends");
			s.append(i > 0 ? ", " : "").append(groups.getJSONObject(i).getString("name")).append("=[");
			for (int j = 0; j < f.length(); j++) {
				s.append(j > 0 ? ", " : "").append(f.getJSONObject(j).getString("nickName"));
			}
			s.append("]");
		}
		return s.append("}").toString();
	}

	/** The logged-in user's friend list fetched into the local DB and the saved groups. */
	static void syncFriends() throws Exception {
		final Context app = RuntimeEnvironment.getApplication();
		PrefUtils.put(app, "YIYA_Group", "group_name", "");
		new Thread(new FriendListPollTask(null, app, false)).start();
		waitFor(() -> !PrefUtils.getString(app, "YIYA_Group", "group_name", "").isEmpty());
	}

	/** Picks group index in the group popup last shown (BaseMyFrgAct.showItemGroupChoosePop). */
	static void pickGroup(int index) {
		PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView l = (ListView) p.getContentView().findViewById(R.id.lv_circle_list);
		l.performItemClick(null, index, index);
		idle();
	}

	/** Types text into the edit dialog last shown and confirms it. */
	static void typeInDialog(String text) {
		((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).setText(text);
		ShadowDialog.getLatestDialog().findViewById(R.id.confim).performClick();
		idle();
	}

	static void confirmDialog() {
		ShadowDialog.getLatestDialog().findViewById(R.id.confim).performClick();
		idle();
	}

	static Map<String, Object> request(int i) {
		return Store.rows("friend_req").get(i);
	}
}
