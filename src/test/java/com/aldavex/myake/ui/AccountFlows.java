package com.aldavex.myake.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.aldavex.myake.R;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.UserInfo;
import com.aldavex.stub.Accounts;
import com.aldavex.stub.StubServer;
import com.aldavex.stub.Store;
import com.aldavex.utils.EncryptUtils;
import com.aldavex.utils.PrefUtils;

import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the account tests share: the stand-in, a fresh session, typing, clicking, waiting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AccountFlows {
	static final String PHONE = "13800000001", PWD = "secret1";

	@Before
	public void freshSession() throws Exception {
		StubServer.start();
		Store.clear();
		MyGloble.setUserInfo(null);
		// what /m/sys_set.php gives at start: the base of uploads and images
		PrefUtils.put(RuntimeEnvironment.getApplication(), "YIYA", "img_url", "http://app.example/m/");
	}

	/** A stand-in account, logged in on this device as the login screen would leave it. */
	static Map<String, Object> loggedIn(Activity any) throws Exception {
		Map<String, Object> u = Accounts.create(PHONE, EncryptUtils.encrypt(PWD));
		UserInfo.saveLoginInfo(any, Accounts.view(u));
		MyGloble.setUserInfo(UserInfo.getUserSP(any));
		return u;
	}

	static <T extends Activity> T open(Class<T> cls) {
		return Robolectric.buildActivity(cls).setup().get();
	}

	static <T extends Activity> T open(Class<T> cls, Intent started) {
		return Robolectric.buildActivity(cls, new Intent(started).setClassName("com.aldavex.myake", cls.getName()))
				.setup().get();
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
	}

	/** Chooses an option of the list dialog last shown (BaseMyFrgAct.getListDialog). */
	static void pick(int index) {
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list);
		list.getAdapter().getView(index, null, list).findViewById(R.id.btnOption).performClick();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds (replies arrive from other threads). */
	static void waitFor(Callable<Boolean> done) throws Exception {
		for (long end = System.currentTimeMillis() + 20000; !done.call(); Thread.sleep(20)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			idle();
		}
	}

	static void waitForToast(final String text) throws Exception {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The next screen started by a, waiting for it. */
	static Intent next(final Activity a) throws Exception {
		final Intent[] i = new Intent[1];
		waitFor(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
		return i[0];
	}

	static String screen(Intent i) {
		return i.getComponent().getClassName();
	}

	static Map<String, Object> user(String acc) {
		return Accounts.byAcc(acc);
	}
}
