package com.aldavex.myake.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.aldavex.myake.R;
import com.aldavex.myake.base.LoadSysSettingsTask;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.BingliTypeBackBean;
import com.aldavex.myake.entity.UserInfo;
import com.aldavex.stub.Accounts;
import com.aldavex.stub.Store;
import com.aldavex.stub.StubServer;
import com.aldavex.utils.HttpConnectionUtil;
import com.aldavex.utils.PrefUtils;
import com.aldavex.utils.StringCallback;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps the treatment tests share: a logged-in doctor, a patient and a clinic on the stand-in. */
public final class TreatTesting {
	public String duid, muid, ccid;

	/** A fresh stand-in with a contracted doctor (logged in), a patient 张三 and a clinic 海淀诊所. */
	public static TreatTesting doctor() throws Exception {
		StubServer.start();
		Store.clear();
		// the base URLs (sys_set.php) again, now that the stand-in runs
		new LoadSysSettingsTask((MyGloble) RuntimeEnvironment.getApplication()).run();
		waitFor(() -> PrefUtils.getString(RuntimeEnvironment.getApplication(), "YIYA", "img_url", "").startsWith("http"));
		TreatTesting t = new TreatTesting();
		t.duid = (String) Accounts.create("13800000001", "pw").get("id");
		UserInfo u = new UserInfo(RuntimeEnvironment.getApplication());
		u.setId(t.duid);
		u.setIsContracted("CONTRACTED");
		u.setHead_img("");
		MyGloble.setUserInfo(u);
		t.muid = t.post("/app/patient/addPatient", "real_name", "张三", "sex", "1", "mobile", "13900000002")
				.getJSONObject("obj").getString("muid");
		t.ccid = t.post("/app/Clinic/addClinic", "name", "海淀诊所", "province", "100000")
				.getJSONObject("obj").getString("ccid");
		return t;
	}

	/** What the category screen hands back (result 1000) when the type id under parentId, called name, is picked. */
	public static Intent categoryPicked(String parentId, String id, String name) {
		BingliTypeBackBean type = new BingliTypeBackBean();
		type.parentId = parentId;
		type.id = id;
		type.category_str = name;
		Bundle types = new Bundle();
		types.putSerializable("data1", type);
		return new Intent().putExtra("datas", types);
	}

	/** A request as the doctor; the reply's data. */
	public JSONObject post(String path, String... kv) throws Exception {
		JSONObject pms = new JSONObject().put("duid", duid);
		for (int i = 0; i < kv.length; i += 2) {
			pms.put(kv[i], kv[i + 1]);
		}
		final BlockingQueue<String> reply = new ArrayBlockingQueue<String>(1);
		HttpConnectionUtil.request("http://app.example" + path, Collections.singletonMap("pms", pms.toString()),
				HttpConnectionUtil.HttpMethod.POST, new StringCallback() {
					@Override
					public void execute(String result) {
						reply.add(String.valueOf(result));
					}
				}, null);
		return new JSONObject(reply.poll(20, TimeUnit.SECONDS)).getJSONObject("data");
	}

	/** An open program 牙齿修复 of the patient at the clinic (first-level category 1); its tpid. */
	public String program() throws Exception {
		return post("/app/treatment/addProgram", "muid", muid, "name", "牙齿修复", "ccid", ccid, "category_id", "1")
				.getJSONObject("obj").getString("tpid");
	}

	/** Runs the main looper until the condition holds (replies come on other threads). */
	public static void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 400; i++) {
			// the clock moves too, for the lists' pull-to-refresh animation
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
			if (done.call()) {
				return;
			}
			Thread.sleep(25);
		}
		assertTrue("timed out", done.call());
	}

	/** Clicks "ok" of the latest confirm dialog (AppHelper.createConfirmDialog). */
	static void confirm() {
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.confim).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}
}
