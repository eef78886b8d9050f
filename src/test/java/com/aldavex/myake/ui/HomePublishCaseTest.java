/*
 * Publishes a case through the case-posting screen against the in-process test server. It seeds
 * two category entries, picks a category in the wheel dialog, adds two camera photos, writes text
 * and submits, then reads the stored post row. takePhoto, which other tests reuse, drives the
 * camera path: it clicks the camera button in the latest dialog, writes a small JPEG to the path
 * the activity chose, and returns RESULT_OK for the captured request.
 */
package com.aldavex.myake.ui;

import static com.aldavex.myake.ui.HomeWeb.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.AdapterView;

import com.aldavex.imgchoose.SelectedImages;
import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseMyFrgAct;
import com.aldavex.stub.HomeRoutes;
import com.aldavex.stub.Store;
import com.aldavex.stub.StubServer;
import com.aldavex.utils.PrefUtils;

import java.io.FileOutputStream;
import java.util.Map;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** 发布案例: category from the stand-in's list, two photos, text; the post keeps both pictures. */
@RunWith(RobolectricTestRunner.class)
public class HomePublishCaseTest {

	/** Picks the camera in the open photo dialog; the camera saves a JPEG where the app asked and returns. */
	static void takePhoto(BaseMyFrgAct a) throws Exception {
		// This click must set mCurrentPhotoPath and start the camera for a result, since both are
		// read next.
		ShadowDialog.getLatestDialog().findViewById(R.id.btnCamera).performClick();
		Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
		FileOutputStream out = new FileOutputStream(a.mCurrentPhotoPath);
		// A 60 by 40 bitmap saved as JPEG at quality 90 gives the screen a real image file to
		// process.
		Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		// The result is delivered for the exact intent that was started; null data fits a camera
		// that writes to a file it was given.
		shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
	}

	@Test
	public void caseWithTwoPhotosIsPostedWithBothPaths() throws Exception {
		StubServer.start();
		// Clearing the tables makes the post read at the end row 0.
		Store.clear();
		String doctor = HomeWeb.login("13800000003");
		PrefUtils.put(RuntimeEnvironment.getApplication(), "YIYA", "img_url", "http://app.example/m/");
		HomeRoutes.addWeiboType("1", "0", "种植");
		// The second entry is given the first entry's id as its second argument; these are the two
		// entries awaited in cateList.
		HomeRoutes.addWeiboType("2", "1", "即刻负重");
		SelectedImages.getImages().clear();
		PublishAnLiAct a = Robolectric.buildActivity(PublishAnLiAct.class,
				new Intent().putExtra("PublishAnLiAct_rid", 3)).setup().get();
		// Categories arrive asynchronously, so the picker is opened only once both entries are
		// present.
		await(() -> a.cateList != null && a.cateList.size() == 2);

		a.findViewById(R.id.other_case_tag).performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		((WheelView) picker.findViewById(R.id.wheelView1)).setCurrentItem(1);
		((WheelView) picker.findViewById(R.id.wheelView2)).setCurrentItem(1);
		// Position 1 is chosen on both wheels, and the confirmed title joins the two chosen names
		// with a comma.
		picker.findViewById(R.id.tvOk).performClick();
		assertEquals("种植,即刻负重", a.titleText.getText().toString());

		for (int n = 0; n < 2; n++) {
			AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.other_case_grid);
			// Clicking position n always hits the add cell, because each photo taken pushes that
			// cell one place to the right.
			grid.performItemClick(null, n, n); // the "add picture" cell
			takePhoto(a);
		}
		assertEquals(3, a.imageAdapter.getCount()); // two photos and the add cell

		a.contentEdit.setText("术后一年复查");
		a.findViewById(R.id.other_poster_submit).performClick();
		// Submitting finishes the screen only after the post is sent, so the stored row is read
		// only after that.
		await(a::isFinishing);
		Map<String, Object> post = Store.rows("weibo").get(0);
		assertEquals(doctor, post.get("uid"));
		assertEquals("术后一年复查", post.get("content"));
		assertEquals("1", post.get("type_id1"));
		assertEquals("2", post.get("type_id2"));
		assertEquals("2", post.get("range_id")); // posts go to the cases (2) whatever feed they came from
		String[] imgs = ((String) post.get("imgs")).split(",");
		assertEquals(2, imgs.length);
		// Both stored paths point into the upload folder, showing that each photo was uploaded
		// rather than referenced locally.
		assertTrue(imgs[0].startsWith("../img_upload/") && imgs[1].startsWith("../img_upload/"));
		// A successful publish must empty the static image selection.
		assertTrue(SelectedImages.getImages().isEmpty());
	}
}
