/*
 * Handles the schedule fragment's network replies. Code 11 carries counts and two entry arrays: it
 * rebuilds the appointment and treatment lists, shows the one for the selected tab, and writes
 * each count into its tab label. Code 1 carries calendar entities: it updates the calendar, shows
 * the work entry, and asks for the selected day's work using the calendar's selected year and
 * month with todayDay. Any reply, including an unknown code, first hides progress and ends the
 * pull refresh.
 */
package com.aldavex.myake.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import com.aldavex.myake.entity.EnterEntity;
import com.aldavex.utils.DateUtil;

import org.json.JSONArray;
import org.json.JSONObject;

final class EnterListHandler extends Handler
{
	final ScheduleFragment fragment;

	EnterListHandler(ScheduleFragment schedulefragment)
	{
		super();
		fragment = schedulefragment;
	}

	@Override
	public void handleMessage(Message msg)
	{
		// This runs before the switch, so a reply with any code clears the progress indicator and
		// the refresh spinner.
		fragment.baseAct.hideProgress();
		if (fragment.pullListView != null)
			fragment.pullListView.onRefreshComplete();
		switch (msg.what)
		{
		default:
			break;

		case 11:
			try
			{
				JSONObject localObj = (JSONObject)msg.obj;
				fragment.yuYueCount = localObj.optInt("num1");
				fragment.treatmentCount = localObj.optInt("num2");
				JSONArray ja = localObj.optJSONArray("arr1");
				// Each list is cleared before it is refilled, so a repeated reply does not add
				// duplicates. A parse error is swallowed and keeps the entries added so far, and
				// the tabs are still updated below.
				fragment.yuYueEntries.clear();
				EnterEntity entity;
				if (ja != null && ja.length() > 0)
				{
					for (int i = 0; i < ja.length(); i++)
					{
						entity = new EnterEntity(ja.optJSONObject(i));
						fragment.yuYueEntries.add(entity);
					}

				}
				ja = localObj.optJSONArray("arr2");
				fragment.treatmentEntries.clear();
				if (ja != null && ja.length() > 0)
				{
					for (int i = 0; i < ja.length(); i++)
					{
						EnterEntity entity_1 = new EnterEntity(ja.optJSONObject(i));
						fragment.treatmentEntries.add(entity_1);
					}

				}
			}
			catch (Exception exception) { }
			// Tab 1 shows the appointment list and any other tab shows the treatment list. Both
			// lists are already filled, so switching tabs needs no new request.
			if (fragment.selectedTab == 1)
			{
				// An empty list gets one blank EnterEntity, so the adapter receives a single entry
				// instead of none.
				if (fragment.yuYueEntries.size() == 0)
					fragment.yuYueEntries.add(new EnterEntity());
				fragment.listAdapter.setItems(fragment.yuYueEntries);
			} else
			{
				if (fragment.treatmentEntries.size() == 0)
					fragment.treatmentEntries.add(new EnterEntity());
				fragment.listAdapter.setItems(fragment.treatmentEntries);
			}
			try
			{
				fragment.listAdapter.notifyDataSetChanged();
			}
			catch (Exception exception2) { }
			fragment.yuYueTab.setText((new StringBuilder()).append(ScheduleFragment.tipTextOne).append("(").append(fragment.yuYueCount).append(")").toString());
			fragment.treatmentTab.setText((new StringBuilder()).append(ScheduleFragment.tipTextTwo).append("(").append(fragment.treatmentCount).append(")").toString());
			break;

		case 1:
			SparseArray sparseArray = (SparseArray)msg.obj;
			if (sparseArray != null)
				fragment.calendarAdapter.setEntities(sparseArray);
			// The pending work entry becomes today's entry only when the shown month is the
			// current month; otherwise the earlier pending value is shown.
			if (fragment.calendarAdapter.getSelectedMonth().toString().equals(DateUtil.getCurrentMonth()))
			{
				fragment.pendingWorkDate = fragment.calendarAdapter.getTodayEntity();
			}
			ScheduleFragment.showWorkDate(fragment, (new StringBuilder()).append(fragment.todayDay).toString(), fragment.pendingWorkDate);
			fragment.selectedDateText = fragment.calendarAdapter.getSelectedYear();
			fragment.pendingDateText = fragment.calendarAdapter.getSelectedMonth();
			// The request key joins the selected year, the selected month and todayDay with
			// hyphens and adds no padding of its own.
			ScheduleFragment.requestDayWork(fragment, (new StringBuilder()).append(fragment.selectedDateText).append("-").append(fragment.pendingDateText).append("-").append(fragment.todayDay).toString());
			break;
		}
	}
}
