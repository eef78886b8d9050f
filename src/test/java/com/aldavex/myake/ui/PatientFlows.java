package com.aldavex.myake.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.LoginMobPwdEntity;
import com.aldavex.myake.entity.UserInfo;
import com.aldavex.stub.Accounts;
import com.aldavex.stub.PatientRoutes;
import com.aldavex.stub.StubServer;
import com.aldavex.stub.Store;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the patient and clinic tests share: the stand-in, a logged-in doctor, clicking, waiting. */
@RunWith(RobolectricTestRunner.class)
public abstract class PatientFlows {
	static String DOCTOR;

	@Before
	public void loggedInDoctor() throws Exception {
		StubServer.start();
		Store.clear();
		UserInfo user = new UserInfo(RuntimeEnvironment.getApplication());
		user.setId(DOCTOR = (String) Accounts.create("13700000007", "pw").get("id"));
		user.setHead_img("");
		MyGloble.setUserInfo(user);
		LoginMobPwdEntity.saveAccInfo(RuntimeEnvironment.getApplication(), "13700000007", "pw"); // as a login keeps them
	}

	@After
	public void logOut() {
		MyGloble.setUserInfo(null);
	}

	/** One of the doctor's patients at the stand-in; its muid. */
	static String patient(String name, String mobile, String sex) throws Exception {
		String muid = PatientRoutes.add(DOCTOR, "wx", "");
		PatientRoutes.fill(Accounts.byId(muid), new JSONObject().put("real_name", name).put("mobile", mobile)
				.put("sex", sex).put("birthday", "1990-01-01"));
		return muid;
	}

	/** The screen the started intent names, as the app would open it. */
	static <T extends Activity> T open(Class<T> cls, Intent started) {
		return Robolectric.buildActivity(cls, new Intent(started).setClassName("com.aldavex.myake", cls.getName()))
				.setup().get();
	}

	static Intent started(Activity from, Class<?> to) {
		Intent i = shadowOf(from).getNextStartedActivity();
		assertTrue(i.getComponent().getClassName(), i.getComponent().getClassName().equals(to.getName()));
		return i;
	}

	/** Hands the screen's result to the one that asked for it. */
	static void returnTo(Activity caller, Intent asked, Activity done) {
		shadowOf(caller).receiveResult(asked, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
		idle();
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
	}

	/** The confirm button of the dialog last shown (AppHelper.createConfirmDialog). */
	static void confirm() {
		ShadowDialog.getLatestDialog().findViewById(R.id.confim).performClick();
		idle();
	}

	/** The list's own rows, without the header and footer views. */
	static Adapter rows(ListView list) {
		Adapter a = list.getAdapter();
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the stand-in's answer has done what is expected. */
	static void waitFor(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
		}
		assertTrue(done.getAsBoolean());
	}
}
