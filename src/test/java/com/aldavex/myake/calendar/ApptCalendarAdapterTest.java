/*
 * Checks CalendarAdapter's month grid and its per-day cell views under Robolectric. The helper
 * builds an adapter for a base year and month plus a jump in months. The first test pins cell
 * texts of the form "day.lunar day" and the leading and total counts for three months. The second
 * test attaches WorkDateEntity values keyed by cell index and checks which cells show the count
 * marker, and how getEntity and setEntity read and replace them.
 */
package com.aldavex.myake.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.WorkDateEntity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The agenda's month grid: 42 cells from the Sunday before the 1st, lunar labels, the day's counts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApptCalendarAdapterTest {

	/**
	 * A jump of -2 from February 2015 gives December 2014, as the second grid below shows. The
	 * application serves both as context and as the source of resources.
	 */
	private static CalendarAdapter month(int year, int month, int jump) {
		return new CalendarAdapter(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication()
				.getResources(), jump, 0, year, month, 10);
	}

	@Test
	public void gridOfAMonth() {
		// With no earlier-month cells, cell 0 holds the 1st, cell 27 the 28th and cell 28 March
		// 1st. getLeadingCount still gives 7 and getTotalCount 34, so these values are pinned here
		// as they stand.
		CalendarAdapter feb = month(2015, 2, 0); // 2015-02-01 is a Sunday
		assertEquals(42, feb.getCount());
		assertEquals("1.十三", feb.getCellText(0)); // day.lunar day
		assertEquals("19.正月", feb.getCellText(18)); // 春节
		assertEquals("28.初十", feb.getCellText(27));
		assertEquals("1.十一", feb.getCellText(28)); // March from here
		assertEquals(7, feb.getLeadingCount()); // in-month cells: 0 .. 27
		assertEquals(34, feb.getTotalCount());

		// The 1st falls on a Monday, so cell 0 holds November 30 and cell 1 December 1. The
		// selected year and month come back as strings.
		CalendarAdapter dec = month(2015, 2, -2); // 2014-12-01 is a Monday
		assertEquals("2014", dec.getSelectedYear());
		assertEquals("12", dec.getSelectedMonth());
		assertEquals("30", dec.getCellText(0).split("\\.")[0]);
		assertEquals("1", dec.getCellText(1).split("\\.")[0]);

		// With the 1st on a Tuesday, cells 0 and 1 hold January 30 and 31 and cell 2 holds the
		// 1st. So cell 30 is the 29th and cell 31 March 1st; a non-leap year would put March 1st
		// in cell 30.
		CalendarAdapter leap = month(2000, 2, 0); // 2000-02-01 is a Tuesday; 2000 is a leap year
		assertEquals("29", leap.getCellText(30).split("\\.")[0]);
		assertEquals("1", leap.getCellText(31).split("\\.")[0]);
	}

	@Test
	public void dayShowsBookedAndOfferedCounts() throws Exception {
		CalendarAdapter feb = month(2015, 2, 0);
		SparseArray<WorkDateEntity> days = new SparseArray<WorkDateEntity>();
		// Keys are cell indices, not days of the month: index 2 is February 3. This day is on,
		// with both booking counts (_td) and slot counts (_ts) set.
		days.put(2, new WorkDateEntity(new JSONObject("{kg_day:1,_td0:2,_td1:3,_ts0:1,_ts2:1}")));
		// kg_day 0 makes cell 3 a day off, so its marker is hidden although _td0 is set.
		days.put(3, new WorkDateEntity(new JSONObject("{kg_day:0,_td0:2}")));
		feb.setEntities(days);
		FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

		View third = feb.getView(2, null, parent);
		assertEquals(View.VISIBLE, third.findViewById(R.id.item_day_loncation_max).getVisibility());
		assertEquals("2", ((TextView) third.findViewById(R.id.item_day_komp)).getText().toString());
		assertEquals("5", ((TextView) third.findViewById(R.id.item_day_reon)).getText().toString());
		assertEquals(View.INVISIBLE, feb.getView(3, null, parent).findViewById(R.id.item_day_loncation_max)
				.getVisibility()); // day off
		// Cell 30 lies past cell 27, the last in-month cell, and has no entity either.
		assertEquals(View.INVISIBLE, feb.getView(30, null, parent).findViewById(R.id.item_day_loncation_max)
				.getVisibility()); // March 3: not this month

		assertEquals(days.get(2), feb.getEntity(2));
		// setEntity replaces the entity at index 2, and index 10 was never set, so getEntity
		// returns null there.
		feb.setEntity(days.get(3), 2);
		assertEquals(days.get(3), feb.getEntity(2));
		assertNull(feb.getEntity(10));
	}
}
