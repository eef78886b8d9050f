/*
 * Drives a schedule screen: a month calendar in a ViewFlipper, a day panel with a whole-day toggle
 * and three slot toggles that each have a count, and a pull-to-refresh list that shows one of two
 * entry lists. The calendar header and the day panel are added as header views of that list, so
 * one scrolling list holds all three. Loads and saves run on new threads built from the nested
 * task classes, and delayed work goes through uiHandler. Every edit changes currentWorkDate in
 * place, mirrors it into calendarAdapter where the branch does so, and calls scheduleSave.
 * scheduleSave uses the saveInProgress flag so that only one save thread is started until
 * onSaveFinished clears it.
 */
package com.aldavex.myake.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.aldavex.imgchoose.SelectedImages;
import com.aldavex.myake.MainActivity;
import com.aldavex.myake.R;
import com.aldavex.myake.adapter.AppointmentAdapter;
import com.aldavex.myake.base.BaseFragment;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.calendar.CalendarAdapter;
import com.aldavex.myake.entity.EnterEntity;
import com.aldavex.myake.entity.WorkDateEntity;
import com.aldavex.myake.ui.BingLiDetailAct;
import com.aldavex.myake.ui.CureProjectAct;
import com.aldavex.myake.ui.PublishYuYueAct;
import com.aldavex.myake.ui.WorkTimeSettingAct;
import com.aldavex.utils.NoScrollGridView;
import com.aldavex.utils.PhotoUtils;
import com.aldavex.utils.YuYueStateEnum;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 描述：日程
 */
@SuppressLint("InflateParams")
public final class ScheduleFragment extends BaseFragment implements View.OnClickListener,
		AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener, PullToRefreshBase.OnRefreshListener2<ListView> {
	/**
	 * Inflated without a parent in each onCreateView call, which then returns it.
	 */
	private View rootView;
	private ImageView leftIcon, rightIcon;
	TextView titleText, yuYueTab, treatmentTab;
	/**
	 * Clickable areas whose ids onClick routes to the work time settings screen and to the main
	 * tab switch.
	 */
	private ViewGroup workTimeContainer, mainTabContainer;
	/**
	 * 值班日程相关
	 */
	CheckBox slot0CheckBox, slot1CheckBox, slot2CheckBox, dayCheckBox;
	/**
	 * Show td0, td1 and td2 of currentWorkDate as decimal text.
	 */
	TextView slot0CountView, slot1CountView, slot2CountView, dateView;
	private ImageView incTd0Button, decTd0Button, incTd1Button, decTd1Button, incTd2Button, decTd2Button;
	/**
	 * Inflated only once and kept across onCreateView calls, so its child widgets are looked up
	 * again each time but keep their state.
	 */
	private View workHeaderView;
	private View calendarHeaderView;
	/**
	 * 0 selects treatmentEntries and 1 selects yuYueEntries; onItemClick reads it to pick the list
	 * to index, and 0 matches the list the adapter is first built with.
	 */
	int selectedTab = 0;
	int yuYueCount = 0, treatmentCount = 0;
	/**
	 * Every edit branch in onClick sets this to 0 next to its call to scheduleSave.
	 */
	long lastSaveTime = 0L;
	/**
	 * Set by scheduleSave before it starts a thread and cleared only by onSaveFinished; edits made
	 * while it is set still change currentWorkDate but start no new thread.
	 */
	boolean saveInProgress = false;
	/**
	 * The day being edited; onCreateView makes it non-null, and showWorkDate replaces it only with
	 * a non-null entity.
	 */
	WorkDateEntity currentWorkDate;
	WorkDateEntity pendingWorkDate;
	/**
	 * When false, each edit branch in onClick shows a toast and returns before it changes
	 * anything.
	 */
	boolean editable = true;
	/**
	 * Set by showWorkDate to the date string of the entity it displays.
	 */
	String currentDateKey = "";
	String selectedDateText = "";
	String pendingDateText = "";
	View noDataView;
	PullToRefreshListView pullListView;
	AppointmentAdapter listAdapter;
	List<EnterEntity> yuYueEntries, treatmentEntries;

	/**
	 * Static, so every instance shares them and the latest onAttach sets them.
	 */
	static String tipTextOne = "";
	static String tipTextTwo = "";

	/**
	 * Used here only for postDelayed with a 500 ms delay, so it runs its tasks on the thread that
	 * created the fragment.
	 */
	@SuppressLint("HandlerLeak")
	final Handler uiHandler = new EnterListHandler(this);

	/**
	 * 日历相关
	 */
	// 年和月的偏移值
	private static int pageOffset = 0, baseOffset = 0;
	/**
	 * Created in onCreateView with a CalendarSwipeGestureListener bound to this fragment.
	 */
	GestureDetector gestureDetector = null;
	CalendarAdapter calendarAdapter = null;
	/**
	 * Holds one month grid at a time; a page change adds the new grid, flips to it and then
	 * removes the old one.
	 */
	private ViewFlipper calendarFlipper = null;
	private ViewGroup prevMonthButton, nextMonthButton;
	private TextView titleView;
	private NoScrollGridView calendarGrid = null;
	/**
	 * Parsed from a "yyyy-M-d" string in onCreateView and passed to each CalendarAdapter.
	 */
	private int todayYear = 0, todayMonth = 0;
	int todayDay = 0;
	private String todayString = "";
	/**
	 * Passed as viewIndex by the prev/next buttons; this class never assigns it, so a new grid is
	 * always inserted at index 1.
	 */
	private int pageIndex = 0;

	@Override
	public final void onAttach(Activity activity) {
		// Caches the two tip strings from resources as soon as an activity is available.
		super.onAttach(activity);
		tipTextOne = activity.getResources().getString(R.string.plase_setting);
		tipTextTwo = activity.getResources().getString(R.string.nodata_click);
	}

	/**
	 * One Runnable shared by every save; scheduleSave starts a new Thread on this same instance
	 * each time.
	 */
	Runnable saveTask = new CalendarServiceStarterTask(this);

	/**
	 * 显示下一个月页面
	 * 
	 * @param viewIndex
	 */
	private void showNextPage(int viewIndex) {
		// Order matters: build a fresh grid, move the static pageOffset forward one month, bind a
		// new adapter, then flip. With viewIndex 0 the flipper goes from [old] to [old, new],
		// shows new, and removing index 0 leaves [new]. Because pageOffset is static, it persists
		// across view recreation.
		baseAct.loading();
		createCalendarGrid();
		pageOffset++;
		calendarAdapter = new CalendarAdapter(this.getActivity(), this.getResources(), pageOffset, baseOffset,
				todayYear, todayMonth, todayDay);
		calendarGrid.setAdapter(calendarAdapter);
		updateTitle(titleView);
		calendarFlipper.addView(calendarGrid, viewIndex + 1);
		calendarFlipper.showNext();
		calendarFlipper.removeViewAt(0);
		// 重新加载数据
		reloadCalendar();
	}

	/**
	 * Builds "Y年M月" followed by a tab from the adapter's selected year Y and month M.
	 */
	private void updateTitle(TextView day_view) {
		StringBuffer sb = new StringBuffer();
		sb.append(calendarAdapter.getSelectedYear()).append("年").append(calendarAdapter.getSelectedMonth()).append("月"
				+ "\t");
		day_view.setText(sb);
	}

	/**
	 * 在网络可用时，开线程加载某一天的作息
	 */
	static void requestDayWork(ScheduleFragment fragment, String date) {
		// Each call starts its own thread and does not dedupe; without network it only shows a
		// toast.
		if (fragment.baseAct.isNetworkAvailable()) {
			new Thread(new DayListRequestTask(fragment, date)).start();
		} else {
			fragment.toastShort("您的网络不给力噢...", true);
		}
	}

	/**
	 * 把某一天的作息显示到界面上
	 */
	static void showWorkDate(ScheduleFragment fragment, String date, WorkDateEntity entity) {
		// A null entity is not stored, so currentWorkDate, currentDateKey and the widgets keep
		// showing the previous day.
		if (entity != null) {
			fragment.currentWorkDate = entity;
			fragment.currentDateKey = date;
			// A flag of 0 unchecks its box and any other value checks it. The day box is set first
			// because checking or unchecking it cascades through onCheckedChanged to all three
			// slots; the three slot lines that follow then restore each slot from its own flag.
			if (entity.getKg_day() == 0) {
				fragment.dayCheckBox.setChecked(false);
			} else {
				fragment.dayCheckBox.setChecked(true);
			}
			if (entity.getKg_0() == 0) {
				fragment.slot0CheckBox.setChecked(false);
			} else {
				fragment.slot0CheckBox.setChecked(true);
			}
			if (entity.getKg_1() == 0) {
				fragment.slot1CheckBox.setChecked(false);
			} else {
				fragment.slot1CheckBox.setChecked(true);
			}
			if (entity.getKg_2() == 0) {
				fragment.slot2CheckBox.setChecked(false);
			} else {
				fragment.slot2CheckBox.setChecked(true);
			}
			fragment.dateView.setText(date);
			// Counts are written even when their slot flag is 0.
			fragment.slot0CountView.setText(String.valueOf(entity.getTd0()));
			fragment.slot1CountView.setText(String.valueOf(entity.getTd1()));
			fragment.slot2CountView.setText(String.valueOf(entity.getTd2()));
		}
	}

	static void onSaveFinished(ScheduleFragment fragment, boolean success) {
		// Cleared whether or not the save succeeded, which lets the next edit start a new save
		// thread.
		fragment.saveInProgress = false;
	}

	final void showPreviousPage(int viewIndex) {
		// Mirrors showNextPage but moves pageOffset back one month and flips with showPrevious;
		// the old grid is still at index 0 when it is removed.
		baseAct.loading();
		createCalendarGrid();
		pageOffset--;
		calendarAdapter = new CalendarAdapter(this.getActivity(), this.getResources(), pageOffset, baseOffset,
				todayYear, todayMonth, todayDay);
		calendarGrid.setAdapter(calendarAdapter);
		updateTitle(titleView);
		calendarFlipper.addView(calendarGrid, viewIndex + 1);
		calendarFlipper.showPrevious();
		calendarFlipper.removeViewAt(0);
		reloadCalendar();
	}

	static void showNextMonth(ScheduleFragment fragment, int viewIndex) {
		// Both static wrappers ignore their viewIndex and pass 0.
		fragment.showNextPage(0);
	}

	static void showPreviousMonth(ScheduleFragment fragment, int viewIndex) {
		fragment.showPreviousPage(0);
	}

	private void updateEmptyState() {
		// With no user info it shows the no-data layout with the login tip and a
		// CalendarLoginClickListener; otherwise it hides that layout.
		MyGloble.getInstance();
		if (MyGloble.getUserInfo() == null) {
			showNodataLay(noDataView, R.id.tv_noLogin_tips, R.id.tv_goLogin, null, null,
					new CalendarLoginClickListener(this));
		} else {
			hideNodataLay(noDataView);
		}
	}

	@Override
	public final void confRsult(Message msg) {
	}

	/**
	 * 清除空数据
	 */
	private void clearEmptyDay() {
		// Acts only when all three slot flags are 0; it then turns the day flag off and unchecks
		// every box. The td counts are left alone, since each caller zeroes the count of the slot
		// it just turned off.
		if (currentWorkDate.getKg_0() == 0 && currentWorkDate.getKg_1() == 0 && currentWorkDate.getKg_2() == 0) {
			currentWorkDate.setKg_day(0);
			currentWorkDate.setKg_0(0);
			currentWorkDate.setKg_1(0);
			currentWorkDate.setKg_2(0);
			dayCheckBox.setChecked(false);
			slot0CheckBox.setChecked(false);
			slot2CheckBox.setChecked(false);
			slot1CheckBox.setChecked(false);
		}
	}

	/**
	 * 加载数据，刷新日历
	 */
	final void reloadCalendar() {
		// With network a month request thread starts; without it CalendarNotifyTask runs after 500
		// ms and a long toast is shown.
		if (baseAct.isNetworkAvailable()) {
			new Thread(new MonthListRequestTask(this)).start();
		} else {
			uiHandler.postDelayed(new CalendarNotifyTask(this), 500);
			toastLong("您的网络不给力噢...", true);
		}
	}

	/**
	 * 创建gridview
	 */
	private void createCalendarGrid() {
		// Seven columns form one week per row; ColorDrawable(0) gives a transparent selector, and
		// touches and item clicks go to the calendar's own listeners. Each call replaces the
		// calendarGrid field, while the previous grid stays in the flipper until it is removed.
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		calendarGrid = new NoScrollGridView(this.getActivity());
		calendarGrid.setNumColumns(7);
		calendarGrid.setGravity(Gravity.CENTER_VERTICAL);
		calendarGrid.setSelector(new ColorDrawable(0));
		calendarGrid.setVerticalSpacing(1);
		calendarGrid.setHorizontalSpacing(1);
		calendarGrid.setOnTouchListener(new TouchForwardListener(this));
		calendarGrid.setOnItemClickListener(new DateItemClickListener(this));
		calendarGrid.setLayoutParams(p);
	}

	private void checkDayWithoutCascade() {
		// The listener is detached so that checking the day box does not cascade and check all
		// three slots; only the slot the user touched should turn on.
		dayCheckBox.setOnCheckedChangeListener(null);
		dayCheckBox.setChecked(true);
		dayCheckBox.setOnCheckedChangeListener(this);
	}

	private static void detachFromParent(View v) {
		// A view can have only one parent, so the kept header views are detached before they are
		// added to a new list view.
		if (v.getParent() instanceof ViewGroup) {
			((ViewGroup) v.getParent()).removeViewInLayout(v);
		}
	}

	private void scheduleSave() {
		// Further calls while a save is running start nothing; their changes are already in
		// currentWorkDate.
		if (!saveInProgress) {
			saveInProgress = true;
			new Thread(saveTask).start();
		}
	}

	/**
	 * 禁用作息开关
	 */
	static void disableSlotToggles(ScheduleFragment fragment) {
		// Disables all four toggles and gives them the g7_icon background; enableSlotToggles
		// undoes both.
		fragment.slot0CheckBox.setEnabled(false);
		fragment.dayCheckBox.setEnabled(false);
		fragment.slot2CheckBox.setEnabled(false);
		fragment.slot1CheckBox.setEnabled(false);
		fragment.slot0CheckBox.setBackgroundResource(R.drawable.g7_icon);
		fragment.dayCheckBox.setBackgroundResource(R.drawable.g7_icon);
		fragment.slot2CheckBox.setBackgroundResource(R.drawable.g7_icon);
		fragment.slot1CheckBox.setBackgroundResource(R.drawable.g7_icon);
	}

	/**
	 * 启用作息开关
	 */
	static void enableSlotToggles(ScheduleFragment fragment) {
		fragment.slot0CheckBox.setEnabled(true);
		fragment.dayCheckBox.setEnabled(true);
		fragment.slot2CheckBox.setEnabled(true);
		fragment.slot1CheckBox.setEnabled(true);
		fragment.slot0CheckBox.setBackgroundResource(R.drawable.selector_chk_green);
		fragment.dayCheckBox.setBackgroundResource(R.drawable.selector_chk_green);
		fragment.slot2CheckBox.setBackgroundResource(R.drawable.selector_chk_green);
		fragment.slot1CheckBox.setBackgroundResource(R.drawable.selector_chk_green);
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Needs both network and a logged-in user; it clears the calendar selection to -1 before
		// it reloads. Otherwise ScheduleStopRefreshTask is posted after 500 ms.
		if (baseAct.isNetworkAvailable() && MyGloble.userInfo != null) {
			if (calendarAdapter != null) {
				calendarAdapter.setSelectedPosition(-1);
			}
			reloadCalendar();
		} else {
			// Otherwise ScheduleStopRefreshTask is posted after 500 ms rather than fetching.
			uiHandler.postDelayed(new ScheduleStopRefreshTask(this), 500L);
		}
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only the day toggle is handled, so checking or unchecking it sets all three slots to
		// match. This also fires for calls to setChecked from code, such as those in showWorkDate
		// and clearEmptyDay, whenever the state actually changes.
		switch (buttonView.getId()) {
		case R.id.schedule_day_toggle:
			if (isChecked) {
				slot0CheckBox.setChecked(true);
				slot2CheckBox.setChecked(true);
				slot1CheckBox.setChecked(true);
			} else {
				slot0CheckBox.setChecked(false);
				slot2CheckBox.setChecked(false);
				slot1CheckBox.setChecked(false);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public final void onClick(View v) {
		// Checkboxes also register this listener; a click reaches here after the box has toggled,
		// so isChecked gives the new state.
		switch (v.getId()) {
		// 我的排班
		case R.id.main_tab_occupation_select:
			// Opens work time settings only when the login check passes.
			if (baseAct.isLoginTips(true)) {
				startActivity(new Intent(this.getActivity(), WorkTimeSettingAct.class));
			}
			break;
		// 我的接诊
		case R.id.main_tab_mine_select:
			// Assumes the host activity is a MainActivity.
			final MainActivity act = (MainActivity) this.getActivity();
			act.runOnUiThread(new ScheduleMainTabSwitchTask(this, act));
			break;
		case R.id.action_calendar_prev:
			showPreviousPage(pageIndex);
			break;
		case R.id.action_calendar_next:
			showNextPage(pageIndex);
			break;
		case R.id.schedule_day_toggle:
			// The cascade in onCheckedChanged has already set the slot boxes to the day box's
			// state, so the setChecked calls below change nothing on screen. They set the entity
			// flags, reset all three counts to 0, and skip calendarAdapter.setEntity.
			if (!editable) {
				toastShort("您不能修改过去的作息", true);
				return;
			}
			lastSaveTime = 0L;
			scheduleSave();
			if (dayCheckBox.isChecked()) {
				currentWorkDate.setKg_day(1);
				currentWorkDate.setKg_0(1);
				currentWorkDate.setKg_1(1);
				currentWorkDate.setKg_2(1);
				currentWorkDate.setTd0(0);
				currentWorkDate.setTd1(0);
				currentWorkDate.setTd2(0);
				slot0CountView.setText("0");
				slot1CountView.setText("0");
				slot2CountView.setText("0");
				slot0CheckBox.setChecked(true);
				slot2CheckBox.setChecked(true);
				slot1CheckBox.setChecked(true);
				return;
			}
			// 全天关闭，清除所有预约和作息
			currentWorkDate.setKg_day(0);
			currentWorkDate.setKg_0(0);
			currentWorkDate.setKg_1(0);
			currentWorkDate.setKg_2(0);
			currentWorkDate.setTd0(0);
			currentWorkDate.setTd1(0);
			currentWorkDate.setTd2(0);
			slot0CountView.setText("0");
			slot1CountView.setText("0");
			slot2CountView.setText("0");
			slot0CheckBox.setChecked(false);
			slot2CheckBox.setChecked(false);
			slot1CheckBox.setChecked(false);
			break;
		// 我的诊疗
		case R.id.tab_zl:
			// An empty list gets one default EnterEntity so the adapter has a row to show.
			treatmentTab.setTextColor(getActivity().getResources().getColor(R.color.color_text_LvSe0));
			treatmentTab.setBackgroundResource(android.R.color.white);
			yuYueTab.setTextColor(getActivity().getResources().getColor(android.R.color.white));
			yuYueTab.setBackgroundResource(R.color.main_tab_current_bg);
			selectedTab = 0;// 我的诊疗
			if (treatmentEntries.size() == 0) {
				treatmentEntries.add(new EnterEntity());
			}
			listAdapter.setItems(treatmentEntries);
			// Any exception from the refresh is swallowed so that the tab switch still completes.
			try {
				listAdapter.notifyDataSetChanged();
			} catch (Exception e) {

			}
			break;
		// 我的预约
		case R.id.tab_yy:
			yuYueTab.setTextColor(getActivity().getResources().getColor(R.color.color_text_LvSe0));
			yuYueTab.setBackgroundResource(android.R.color.white);
			treatmentTab.setTextColor(getActivity().getResources().getColor(android.R.color.white));
			treatmentTab.setBackgroundResource(R.color.main_tab_current_bg);
			selectedTab = 1;// 我的预约
			if (yuYueEntries.size() == 0) {
				yuYueEntries.add(new EnterEntity());
			}
			listAdapter.setItems(yuYueEntries);
			try {
				listAdapter.notifyDataSetChanged();
			} catch (Exception e) {

			}
			break;
		// Counts change only while their slot is checked. For example, td0 at 2 becomes 3 and
		// shows "3", and the same entity is written into the calendar cell at the selected index.
		case R.id.schedule_day_slot0_btn_increase_sign_count_s:
			if (!editable) {
				toastShort("您不能修改过去的作息", true);
				return;
			}
			if (slot0CheckBox.isChecked()) {
				lastSaveTime = 0L;
				currentWorkDate.setTd0(currentWorkDate.getTd0() + 1);
				slot0CountView.setText(String.valueOf(currentWorkDate.getTd0()));
				calendarAdapter.setEntity(currentWorkDate, calendarAdapter.getSelectedIndex());
				scheduleSave();
			}
			break;
		case R.id.schedule_day_slot0_btn_decrese_sign_count_s:
			if (!editable) {
				toastShort("您不能修改过去的作息", true);
				return;
			}
			// Decrement stops at 0, so these buttons never make a count negative; a td0 of 0 is
			// left as it is.
			if (slot0CheckBox.isChecked() && currentWorkDate.getTd0() > 0) {
				lastSaveTime = 0L;
				currentWorkDate.setTd0(currentWorkDate.getTd0() - 1);
				slot0CountView.setText(String.valueOf(currentWorkDate.getTd0()));
				calendarAdapter.setEntity(currentWorkDate, calendarAdapter.getSelectedIndex());
				scheduleSave();
			}
			break;
		case R.id.schedule_day_slot1_btn_increase_sign_count_s:
			if (!editable) {
				toastShort("您不能修改过去的作息", true);
				return;
			}
			if (slot1CheckBox.isChecked() && null != currentWorkDate) {
				lastSaveTime = 0L;
				currentWorkDate.setTd1(currentWorkDate.getTd1() + 1);
				slot1CountView.setText(String.valueOf(currentWorkDate.getTd1()));
				calendarAdapter.setEntity(currentWorkDate, calendarAdapter.getSelectedIndex());
				scheduleSave();
			}
			break;
		case R.id.schedule_day_slot1_btn_decrese_sign_count_s:
			if (!editable) {
				toastShort("您不能修改过去的作息", true);
				return;
			}
			if (slot1CheckBox.isChecked() && null != currentWorkDate && currentWorkDate.getTd1() > 0) {
				lastSaveTime = 0L;
				currentWorkDate.setTd1(currentWorkDate.getTd1() - 1);
				slot1CountView.setText(String.valueOf(currentWorkDate.getTd1()));
				calendarAdapter.setEntity(currentWorkDate, calendarAdapter.getSelectedIndex());
				scheduleSave();
			}
			break;
		case R.id.schedule_day_slot2_btn_increase_sign_count_s:
			if (!editable) {
				toastShort("您不能修改过去的作息", true);
				return;
			}
			if (slot2CheckBox.isChecked() && null != currentWorkDate) {
				lastSaveTime = 0L;
				currentWorkDate.setTd2(currentWorkDate.getTd2() + 1);
				slot2CountView.setText(String.valueOf(currentWorkDate.getTd2()));
				calendarAdapter.setEntity(currentWorkDate, calendarAdapter.getSelectedIndex());
				scheduleSave();
			}
			break;
		case R.id.schedule_day_slot2_btn_decrese_sign_count_s:
			if (!editable) {
				toastShort("您不能修改过去的作息", true);
				return;
			}
			if (slot2CheckBox.isChecked() && null != currentWorkDate && currentWorkDate.getTd2() > 0) {
				lastSaveTime = 0L;
				currentWorkDate.setTd2(currentWorkDate.getTd2() - 1);
				slot2CountView.setText(String.valueOf(currentWorkDate.getTd2()));
				calendarAdapter.setEntity(currentWorkDate, calendarAdapter.getSelectedIndex());
				scheduleSave();
			}
			break;
		// Turning slot 0 on also checks the day without cascading. Turning it off zeroes its
		// count, and clearEmptyDay turns the day off if no slot is left. For example, with slots 0
		// and 1 on, turning slot 1 off keeps the day on because slot 0 is still set. The calendar
		// cell is updated only in the off branch and only when a cell is selected.
		case R.id.schedule_day_slot0_with_prefix:
			if (!editable) {
				toastShort("您不能修改过去的作息", true);
				return;
			}
			if (slot0CheckBox.isChecked()) {
				if (dayCheckBox.isChecked() == false) {
					checkDayWithoutCascade();
					currentWorkDate.setKg_day(1);
				}
				currentWorkDate.setKg_0(1);
			} else {
				currentWorkDate.setKg_0(0);
				slot0CountView.setText("0");
				currentWorkDate.setTd0(0);
				clearEmptyDay();
				if (calendarAdapter.getSelectedIndex() != -1)
					calendarAdapter.setEntity(currentWorkDate, calendarAdapter.getSelectedIndex());
			}
			lastSaveTime = 0L;
			scheduleSave();
			break;
		// Same logic as slot 0, applied to kg_1 and td1.
		case R.id.schedule_day_slot1_with_prefix:
			if (!editable) {
				toastShort("您不能修改过去的作息", true);
				return;
			}
			if (slot1CheckBox.isChecked()) {
				if (dayCheckBox.isChecked() == false) {
					checkDayWithoutCascade();
					currentWorkDate.setKg_day(1);
				}
				currentWorkDate.setKg_1(1);
			} else {
				currentWorkDate.setKg_1(0);
				slot1CountView.setText("0");
				currentWorkDate.setTd1(0);
				clearEmptyDay();
				if (calendarAdapter.getSelectedIndex() != -1)
					calendarAdapter.setEntity(currentWorkDate, calendarAdapter.getSelectedIndex());
			}
			lastSaveTime = 0L;
			scheduleSave();
			break;
		// Same logic as slot 0, applied to kg_2 and td2.
		case R.id.schedule_day_slot2_with_prefix:
			if (!editable) {
				toastShort("您不能修改过去的作息", true);
				return;
			}
			if (slot2CheckBox.isChecked()) {
				if (dayCheckBox.isChecked() == false) {
					checkDayWithoutCascade();
					currentWorkDate.setKg_day(1);
				}
				currentWorkDate.setKg_2(1);
			} else {
				currentWorkDate.setKg_2(0);
				slot2CountView.setText("0");
				currentWorkDate.setTd2(0);
				clearEmptyDay();
				if (calendarAdapter.getSelectedIndex() != -1)
					calendarAdapter.setEntity(currentWorkDate, calendarAdapter.getSelectedIndex());
			}
			lastSaveTime = 0L;
			scheduleSave();
			break;

		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, which the InflateParams suppression on the class allows.
		rootView = inflater.inflate(R.layout.act_appointment, null);
		leftIcon = (ImageView) rootView.findViewById(R.id.main_tab_occupation_icon);
		rightIcon = (ImageView) rootView.findViewById(R.id.main_tab_mine_icon);
		titleText = (TextView) rootView.findViewById(R.id.tv_tab_title);
		workTimeContainer = (ViewGroup) rootView.findViewById(R.id.main_tab_occupation_select);
		mainTabContainer = (ViewGroup) rootView.findViewById(R.id.main_tab_mine_select);
		workTimeContainer.setOnClickListener(this);
		mainTabContainer.setOnClickListener(this);
		leftIcon.setVisibility(View.VISIBLE);
		rightIcon.setVisibility(View.VISIBLE);
		leftIcon.setImageResource(R.drawable.setting_work_time_selector);
		rightIcon.setImageResource(R.drawable.ic_mine_selector);
		titleText.setText("日程");

		// Kept from an earlier view if one exists, so the toggles and counts survive view
		// recreation.
		if (workHeaderView == null) {
			workHeaderView = LayoutInflater.from(baseAct).inflate(R.layout.appointment_header, null);
		}
		// 我的预约
		yuYueTab = (TextView) workHeaderView.findViewById(R.id.tab_yy);
		// 我的诊疗
		treatmentTab = (TextView) workHeaderView.findViewById(R.id.tab_zl);

		slot0CountView = (TextView) workHeaderView.findViewById(R.id.schedule_day_slot0_sign_count_s);
		slot1CountView = (TextView) workHeaderView.findViewById(R.id.schedule_day_slot1_sign_count_s);
		slot2CountView = (TextView) workHeaderView.findViewById(R.id.schedule_day_slot2_sign_count_s);
		dateView = (TextView) workHeaderView.findViewById(R.id.schedule_day_today_date);

		yuYueTab.setOnClickListener(this);
		treatmentTab.setOnClickListener(this);

		incTd0Button = (ImageView) workHeaderView.findViewById(R.id.schedule_day_slot0_btn_increase_sign_count_s);
		decTd0Button = (ImageView) workHeaderView.findViewById(R.id.schedule_day_slot0_btn_decrese_sign_count_s);
		incTd1Button = (ImageView) workHeaderView.findViewById(R.id.schedule_day_slot1_btn_increase_sign_count_s);
		decTd1Button = (ImageView) workHeaderView.findViewById(R.id.schedule_day_slot1_btn_decrese_sign_count_s);
		incTd2Button = (ImageView) workHeaderView.findViewById(R.id.schedule_day_slot2_btn_increase_sign_count_s);
		decTd2Button = (ImageView) workHeaderView.findViewById(R.id.schedule_day_slot2_btn_decrese_sign_count_s);

		decTd0Button.setOnClickListener(this);
		incTd0Button.setOnClickListener(this);
		decTd2Button.setOnClickListener(this);
		incTd2Button.setOnClickListener(this);
		decTd1Button.setOnClickListener(this);
		incTd1Button.setOnClickListener(this);

		dayCheckBox = (CheckBox) workHeaderView.findViewById(R.id.schedule_day_toggle);
		slot0CheckBox = (CheckBox) workHeaderView.findViewById(R.id.schedule_day_slot0_with_prefix);
		slot1CheckBox = (CheckBox) workHeaderView.findViewById(R.id.schedule_day_slot1_with_prefix);
		slot2CheckBox = (CheckBox) workHeaderView.findViewById(R.id.schedule_day_slot2_with_prefix);

		slot0CheckBox.setOnCheckedChangeListener(this);
		slot0CheckBox.setOnClickListener(this);

		dayCheckBox.setOnCheckedChangeListener(this);
		dayCheckBox.setOnClickListener(this);

		slot2CheckBox.setOnCheckedChangeListener(this);
		slot2CheckBox.setOnClickListener(this);

		slot1CheckBox.setOnCheckedChangeListener(this);
		slot1CheckBox.setOnClickListener(this);
		noDataView = rootView.findViewById(R.id.view_nodata);
		pullListView = (PullToRefreshListView) rootView.findViewById(R.id.ptv_appointment);
		pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

		// Fresh empty lists are made on every call; an adapter kept from an earlier view still
		// refers to the lists it was built with until a tab click hands it the new ones.
		yuYueEntries = new ArrayList<EnterEntity>();
		treatmentEntries = new ArrayList<EnterEntity>();

		// An existing entity is kept, so an earlier edit survives view recreation.
		if (currentWorkDate == null) {
			currentWorkDate = new WorkDateEntity();
		}

		// "yyyy-M-d" gives month and day without leading zeros, so splitting on "-" yields three
		// numeric parts; for example a month "3" and a day "9" parse to 3 and 9.
		Date today = new Date(System.currentTimeMillis());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
		todayString = sdf.format(today);
		todayYear = Integer.parseInt(todayString.split("-")[0]);
		todayMonth = Integer.parseInt(todayString.split("-")[1]);
		todayDay = Integer.parseInt(todayString.split("-")[2]);

		// headView
		if (calendarHeaderView == null) {
			calendarHeaderView = LayoutInflater.from(this.getActivity()).inflate(R.layout.popup_select_time_total, null);
		}
		View calendarHead = calendarHeaderView;
		titleView = (TextView) calendarHead.findViewById(R.id.action_calendar_title);
		prevMonthButton = (ViewGroup) calendarHead.findViewById(R.id.action_calendar_prev);
		nextMonthButton = (ViewGroup) calendarHead.findViewById(R.id.action_calendar_next);
		prevMonthButton.setOnClickListener(this);
		nextMonthButton.setOnClickListener(this);

		gestureDetector = new GestureDetector(this.getActivity(), new CalendarSwipeGestureListener(this));
		calendarFlipper = (ViewFlipper) calendarHead.findViewById(R.id.action_calendar_kids_flipper);

		// The flipper is emptied and given one grid at index 0 for the current static pageOffset,
		// so a recreated view shows the month last navigated to.
		calendarFlipper.removeAllViews();
		calendarAdapter = new CalendarAdapter(this.getActivity(), this.getResources(), pageOffset, baseOffset,
				todayYear, todayMonth, todayDay);
		createCalendarGrid();
		calendarGrid.setAdapter(calendarAdapter);
		calendarFlipper.addView(calendarGrid, 0);
		updateTitle(titleView);
		List<EnterEntity> entities = treatmentEntries;
		// Adapter is null
		if (listAdapter == null || pullListView.getRefreshableView().getAdapter() == null) {
			// Both header views outlive the view, so headers are added once to each new list view.
			// Adding them again to the same list would push the list offset used in onItemClick
			// past 3.
			final ListView actualListView = pullListView.getRefreshableView();
			listAdapter = new AppointmentAdapter(this.getActivity(), entities);
			detachFromParent(calendarHeaderView);
			detachFromParent(workHeaderView);
			actualListView.addHeaderView(calendarHeaderView, null, false);
			actualListView.addHeaderView(workHeaderView, null, false);
			pullListView.setAdapter(listAdapter);
			pullListView.setFocusable(true);
			pullListView.setOnRefreshListener((PullToRefreshBase.OnRefreshListener2<ListView>) this);
			pullListView.setOnItemClickListener((AdapterView.OnItemClickListener) this);

		}

		// Ends a refresh left running from before the view was recreated.
		if (pullListView != null && pullListView.isRefreshing()) {
			pullListView.onRefreshComplete();
		}

		return rootView;
	}

	/**
	 * 预约列表点击监听事件
	 */
	@Override
	public final void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
		try {
			// Subtracts 3 to turn a list position into an index into the entry lists, so position
			// 3 maps to index 0. The two header views added in onCreateView account for two of
			// those positions. An out-of-range index, like any other exception here, is caught and
			// ignored, so the tap does nothing.
			position = position - 3;
			if (selectedTab == 1) {
				final EnterEntity entity = yuYueEntries.get(position);
				if (entity.isNoData()) {
					return;
				}
				final String state = entity.getStatus();
				// Status strings are compared with the enum index strings; only the YUYUE state
				// opens a screen, and every other state gets a toast.
				if (state.equals(YuYueStateEnum.YUYUEGUOQI.getIndexStr())) {
					toastShort("该预约已过期，请发起新的预约。", true);
				} else if (state.equals(YuYueStateEnum.YUYUEJUJUE.getIndexStr())) {
					toastShort("该预约已经被拒绝，您可以发起新的预约。", true);
				} else if (state.equals(YuYueStateEnum.YUYUE.getIndexStr())) {
					final Intent intent = new Intent(baseAct, PublishYuYueAct.class);
					intent.putExtra("tag_uid", entity.getMuid());
					intent.putExtra("PublishYuYueAct_head", entity.getHead_img());
					intent.putExtra("PublishYuYueAct_mnick", entity.getNickName());
					intent.putExtra("PublishYuYueAct_yy_id", entity.getId());
					startActivity(intent);
				} else {
					toastShort("预约状态出错，请重新预约。", true);
				}
			} else {
				final EnterEntity entity = treatmentEntries.get(position);
				if (entity.isNoData()) {
					return;
				}
				final String state = entity.getStatus();
				Intent intent = null;
				// A confirmed entry opens CureProjectAct after the shared image selection and
				// temporary photos are cleared.
				if (state.equals(YuYueStateEnum.YUEYUE_QUEREN.getIndexStr())) {
					intent = new Intent(baseAct, CureProjectAct.class);
					SelectedImages.getImages().clear(); // 清空数据
					PhotoUtils.clearTemp();
				} else if (state.equals(YuYueStateEnum.ZHENLIAOJIESHU.getIndexStr())) {
					String mid = entity.getMedId();
					// A medId counts as missing when it is null, empty, or the literal text "null"
					// or "NULL".
					if (mid == null || "".equals(mid) || "null".equals(mid) || "NULL".equals(mid)) {
						// 找不到病例记录。创建病例
						toastShort("找不到病例记录，重新创建一份。", true);
						intent = new Intent(baseAct, CureProjectAct.class);
						SelectedImages.getImages().clear(); // 清空数据
						PhotoUtils.clearTemp();
					} else {
						intent = new Intent(baseAct, BingLiDetailAct.class);
						intent.putExtra("flag", 1);
						intent.putExtra("medId", entity.getMedId());
					}
				} else if (state.equals(YuYueStateEnum.ZHENLIAOGUOQI.getIndexStr())) {
					toastShort("该预约已过期，请发起新的预约。", true);
					return;
				} else {
					toastShort("预约状态出错，请重新预约。", true);
					return;
				}
				// These extras are shared by both target screens; every branch that gets here has
				// assigned intent.
				intent.putExtra("tag_uid", entity.getMuid());
				intent.putExtra("PublishYuYueAct_head", entity.getHead_img());
				intent.putExtra("PublishYuYueAct_mnick", entity.getNickName());
				intent.putExtra("PublishYuYueAct_yy_id", entity.getId());
				intent.putExtra("bing_li_id", entity.getMedId());
				intent.putExtra("yuyue_time", entity.getSdate());
				intent.putExtra("EnterYuYueAct_title", "预约/修改");
				startActivity(intent);
			}
		} catch (final Exception e) {
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		MyGloble.getInstance();
		// Runs only when a user is logged in and the calendar exists, and clears the calendar
		// selection first. After 500 ms it posts a reload with network or a callback task without
		// it.
		if (MyGloble.getUserInfo() != null && calendarAdapter != null) {
			calendarAdapter.setSelectedPosition(-1);
			if (baseAct.isNetworkAvailable()) {
				uiHandler.postDelayed(new CalendarReloadTask(this), 500);
			} else {
				uiHandler.postDelayed(new CalendarCallbackTask(this), 500);
				toastShort("您的网络不给力噢...", true);
			}
		}
		updateEmptyState();
	}

	@Override
	public final void setUserVisibleHint(boolean isVisibleToUser) {
		// Works like onResume but only when the fragment becomes visible. The calendarAdapter
		// check also covers calls made before onCreateView, and updateEmptyState runs only inside
		// the logged-in branch.
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			MyGloble.getInstance();
			if (MyGloble.getUserInfo() != null && calendarAdapter != null) {
				calendarAdapter.setSelectedPosition(-1);
				if (baseAct.isNetworkAvailable()) {
					uiHandler.postDelayed(new CalendarRefreshTask(this), 500);
				} else {
					uiHandler.postDelayed(new CalendarDelayedCallbackTask(this), 500);
					toastShort("您的网络不给力噢...", true);
				}
				updateEmptyState();
			}
		}
	}
}
