/*
 * Drives one WorkDateAdapter row, built from a JSON work-date entity under Robolectric, through
 * its buttons and check boxes. Every assert reads the same monday object afterwards, so the test
 * expects the row to write its clicks straight into that entity: counts t0 to t2 and slot flags
 * kg_day and kg_0 to kg_2.
 */
package com.aldavex.myake.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.WorkDateEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** A weekday of the weekly work time: slot flags follow the day, counts change only in open slots. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApptWorkDateAdapterTest {

	@Test
	public void slotsAndCountsFollowTheDay() throws Exception {
		// The day starts on, with only the morning slot open and its count at 1. The keys left out
		// are read below as 0.
		WorkDateEntity monday = new WorkDateEntity(new JSONObject("{wk_id:1,kg_day:1,kg_0:1,t0:1}"));
		List<WorkDateEntity> days = new ArrayList<WorkDateEntity>();
		days.add(monday);
		// getView with a null convertView makes a fresh row bound to the monday entity. The
		// FrameLayout only gives it a parent to inflate into.
		WorkDateAdapter adapter = new WorkDateAdapter(RuntimeEnvironment.getApplication(), days);
		View row = adapter.getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()));
		assertEquals("星期一", ((TextView) row.findViewById(R.id.wdate)).getText().toString());

		row.findViewById(R.id.nums_b).performClick(); // + 上午
		row.findViewById(R.id.nums_d).performClick(); // + 下午, which is closed
		// One + click raises t0 from 1 to 2. t1 stays 0 because kg_1 was never set, so that slot
		// is closed.
		assertEquals(2, monday.getT0());
		assertEquals(0, monday.getT1());
		// Three - clicks from 2 would reach -1. The assert of 0 shows the count is held at 0.
		for (int i = 0; i < 3; i++) {
			row.findViewById(R.id.nums_a).performClick(); // - stops at 0
		}
		assertEquals(0, monday.getT0());

		((CheckBox) row.findViewById(R.id.shift_night_check)).setChecked(true);
		// Checking the night box sets kg_2 to 1.
		assertEquals(1, monday.getKg_2());
		((CheckBox) row.findViewById(R.id.wdate_check)).setChecked(false);
		// Turning the day off clears all seven values together, counts as well as flags, including
		// the kg_2 set just above.
		assertEquals("0@0@0@0@0@0@0", monday.getT0() + "@" + monday.getT1() + "@" + monday.getT2() + "@"
				+ monday.getKg_day() + "@" + monday.getKg_0() + "@" + monday.getKg_1() + "@" + monday.getKg_2());
		((CheckBox) row.findViewById(R.id.wdate_check)).setChecked(true); // a day turned on opens every slot
		// Each of the three slot flags becomes 1, so they sum to 3.
		assertEquals(3, monday.getKg_0() + monday.getKg_1() + monday.getKg_2());
		((CheckBox) row.findViewById(R.id.shift_morning_check)).setChecked(false);
		assertEquals(1, monday.getKg_day()); // other slots still open
	}
}
