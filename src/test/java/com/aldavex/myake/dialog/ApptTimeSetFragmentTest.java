/*
 * Shows TimeSetFragment in a Robolectric activity with one time cell already taken. It clicks
 * cells by their tag and checks what the OK button passes to the listener. Tags are minutes since
 * midnight, so 540 is 09:00 and the taken 600 is 10:00.
 */
package com.aldavex.myake.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.TimeSetEntity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The time picker of a booking: a cell or a range of free cells; a range over a taken cell is dropped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApptTimeSetFragmentTest {
	/**
	 * The last time string the listener received. It stays null while no pick is accepted.
	 */
	String picked;

	/**
	 * taken is the JSON of booked cells, keyed _t plus the minute. Idling the main looper after
	 * show lets the dialog build its view before getView is used.
	 */
	private TimeSetFragment show(String taken) throws Exception {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		TimeSetFragment sheet = new TimeSetFragment();
		sheet.setTimeSet(new TimeSetEntity(new JSONObject(taken)));
		sheet.setListener(time -> picked = time);
		sheet.show(host.getSupportFragmentManager(), "time");
		shadowOf(Looper.getMainLooper()).idle();
		return sheet;
	}

	private static void click(TimeSetFragment sheet, String tag) {
		sheet.getView().findViewWithTag(tag).performClick();
	}

	@Test
	public void picksARangeOfFreeCells() throws Exception {
		TimeSetFragment sheet = show("{_t600:1}");
		assertEquals(false, sheet.getView().findViewById(R.id.tv_time_8).isEnabled()); // 10:00 is taken
		// The first click marks the start of the range and the second its end. 09:00 to 09:30
		// crosses no taken cell.
		click(sheet, "540");
		click(sheet, "570");
		sheet.getView().findViewById(R.id.tvOk).performClick();
		assertEquals("09:00-09:30", picked);
	}

	@Test
	public void rangeOverATakenCellIsDropped() throws Exception {
		TimeSetFragment sheet = show("{_t600:1}");
		click(sheet, "540");
		// 09:00 to 11:00 covers the taken 10:00 cell. The listener is never called, a toast asks
		// for a valid range, and the sheet stays shown.
		click(sheet, "660");
		sheet.getView().findViewById(R.id.tvOk).performClick();
		assertNull(picked);
		assertEquals("请选择正确时间段,例如:8:30-9:00", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, sheet.getView().getVisibility());
	}
}
