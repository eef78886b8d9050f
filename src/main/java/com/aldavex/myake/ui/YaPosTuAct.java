/*
 * Presents a tooth-position chart of CheckBoxes, 32 for the permanent jaw and 20 for the primary
 * jaw, and returns the chosen teeth to the calling screen as comma-separated text. onCreate binds
 * every box and keeps each jaw's boxes in a list ordered by tooth number. It then re-checks any
 * boxes named in the incoming "YaPosSelect" extra, and only after that attaches the tab and
 * check-all listeners. The check and uncheck helpers each set one half of one jaw; they are static
 * and package-private and take the activity as an argument, so other classes in the package can
 * call them. Saving reads jawType to choose which jaw's list becomes the result string.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.aldavex.imgchoose.SelectedImages;
import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 牙位图
 */
public class YaPosTuAct extends BaseActivity {
	/**
	 * onCreate fills both lists in ascending tooth order, with index 0 holding tooth 1.
	 * buildSelection walks them in that order, so the result lists teeth by number, not by the
	 * order they were tapped.
	 */
	private List<CheckBox> permanentToothBoxes, primaryToothBoxes;
	ViewGroup permanentContainer, primaryContainer;

	/**
	 * Package-private, like the primary boxes below, so the static helpers and other classes in
	 * the package can reach each box by its number.
	 */
	CheckBox permanentTooth1, permanentTooth2, permanentTooth3,
			permanentTooth4, permanentTooth5, permanentTooth6,
			permanentTooth7, permanentTooth8, permanentTooth9,
			permanentTooth10, permanentTooth11, permanentTooth12,
			permanentTooth13, permanentTooth14, permanentTooth15,
			permanentTooth16, permanentTooth17, permanentTooth18,
			permanentTooth19, permanentTooth20, permanentTooth21,
			permanentTooth22, permanentTooth23, permanentTooth24,
			permanentTooth25, permanentTooth26, permanentTooth27,
			permanentTooth28, permanentTooth29, permanentTooth30,
			permanentTooth31, permanentTooth32;

	CheckBox primaryTooth1, primaryTooth2, primaryTooth3, primaryTooth4,
			primaryTooth5, primaryTooth6, primaryTooth7, primaryTooth8,
			primaryTooth9, primaryTooth10, primaryTooth11, primaryTooth12,
			primaryTooth13, primaryTooth14, primaryTooth15, primaryTooth16,
			primaryTooth17, primaryTooth18, primaryTooth19, primaryTooth20;

	/**
	 * Despite their names, onCreate binds these to the permanent-jaw and primary-jaw label views,
	 * and both get the same tab click listener.
	 */
	TextView resetButton, confirmButton;

	/**
	 * 第一类
	 */
	private CheckBox permanentCheckAll3;
	/**
	 * 第一类
	 */
	private CheckBox permanentCheckAll2;
	/**
	 * 第一类
	 */
	private CheckBox permanentCheckAll1;
	/**
	 * 第二类
	 */
	private CheckBox primaryCheckAll3;

	/**
	 * 第二类
	 */
	private CheckBox primaryCheckAll2;
	/**
	 * 第二类
	 */
	private CheckBox primaryCheckAll1;

	/**
	 * 0为恒牙列，其他为乳牙列
	 */
	int jawType = 0;
	/**
	 * Comma-separated tags of the teeth to pre-check, read from the "YaPosSelect" extra. It
	 * becomes null when the extra is absent, which onCreate checks before restoring.
	 */
	private String initialSelection = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleMSG("牙位图");
		setLeftDarw(R.drawable.back_arrow);
		setRightText("保存");
		initialSelection = getIntent().getStringExtra("YaPosSelect");
		permanentContainer = (ViewGroup) findViewById(R.id.permanent_container);
		primaryContainer = (ViewGroup) findViewById(R.id.layout_primary_container);
		// Must be bound here, before restoreSelection runs below, because that method searches
		// this view tree for the tagged boxes.
		rootContainer = (ViewGroup) findViewById(R.id.full_screen);

		resetButton = (TextView) findViewById(R.id.label_permanent);
		confirmButton = (TextView) findViewById(R.id.label_primary);

		// The field numbers do not line up across the jaws. The region_35 box is
		// permanentCheckAll1 but primaryCheckAll3, and the region_13 box is permanentCheckAll3 but
		// primaryCheckAll1; region_24 is number 2 in both. The listener wiring at the end of
		// onCreate follows these field names, so keep each region's pair together when editing.
		permanentCheckAll1 = (CheckBox) findViewById(R.id.permanent_tooth_region_35_check_all);
		primaryCheckAll3 = (CheckBox) findViewById(R.id.primary_tooth_region_35_check_all);
		permanentCheckAll2 = (CheckBox) findViewById(R.id.permanent_tooth_region_24_check_all);
		primaryCheckAll2 = (CheckBox) findViewById(R.id.primary_tooth_region_24_check_all);
		permanentCheckAll3 = (CheckBox) findViewById(R.id.permanent_tooth_region_13_check_all);
		primaryCheckAll1 = (CheckBox) findViewById(R.id.primary_tooth_region_13_check_all);

		permanentToothBoxes = new ArrayList<>();
		permanentTooth1 = (CheckBox) findViewById(R.id.permanent_tooth_1);
		permanentTooth2 = (CheckBox) findViewById(R.id.permanent_tooth_2);
		permanentTooth3 = (CheckBox) findViewById(R.id.permanent_tooth_3);
		permanentTooth4 = (CheckBox) findViewById(R.id.permanent_tooth_4);
		permanentTooth5 = (CheckBox) findViewById(R.id.permanent_tooth_5);
		permanentTooth6 = (CheckBox) findViewById(R.id.permanent_tooth_6);
		permanentTooth7 = (CheckBox) findViewById(R.id.permanent_tooth_7);
		permanentTooth8 = (CheckBox) findViewById(R.id.permanent_tooth_8);
		permanentTooth9 = (CheckBox) findViewById(R.id.permanent_tooth_9);
		permanentTooth10 = (CheckBox) findViewById(R.id.permanent_tooth_10);
		permanentTooth11 = (CheckBox) findViewById(R.id.permanent_tooth_11);
		permanentTooth12 = (CheckBox) findViewById(R.id.permanent_tooth_12);
		permanentTooth13 = (CheckBox) findViewById(R.id.permanent_tooth_13);
		permanentTooth14 = (CheckBox) findViewById(R.id.permanent_tooth_14);
		permanentTooth15 = (CheckBox) findViewById(R.id.permanent_tooth_15);
		permanentTooth16 = (CheckBox) findViewById(R.id.permanent_tooth_16);
		permanentTooth17 = (CheckBox) findViewById(R.id.permanent_tooth_17);
		permanentTooth18 = (CheckBox) findViewById(R.id.permanent_tooth_18);
		permanentTooth19 = (CheckBox) findViewById(R.id.permanent_tooth_19);
		permanentTooth20 = (CheckBox) findViewById(R.id.permanent_tooth_20);
		permanentTooth21 = (CheckBox) findViewById(R.id.permanent_tooth_21);
		permanentTooth22 = (CheckBox) findViewById(R.id.permanent_tooth_22);
		permanentTooth23 = (CheckBox) findViewById(R.id.permanent_tooth_23);
		permanentTooth24 = (CheckBox) findViewById(R.id.permanent_tooth_24);
		permanentTooth25 = (CheckBox) findViewById(R.id.permanent_tooth_25);
		permanentTooth26 = (CheckBox) findViewById(R.id.permanent_tooth_26);
		permanentTooth27 = (CheckBox) findViewById(R.id.permanent_tooth_27);
		permanentTooth28 = (CheckBox) findViewById(R.id.permanent_tooth_28);
		permanentTooth29 = (CheckBox) findViewById(R.id.permanent_tooth_29);
		permanentTooth30 = (CheckBox) findViewById(R.id.permanent_tooth_30);
		permanentTooth31 = (CheckBox) findViewById(R.id.permanent_tooth_31);
		permanentTooth32 = (CheckBox) findViewById(R.id.permanent_tooth_32);

		// The add order fixes each list index as the tooth number minus one. Reordering these
		// lines reorders the saved string.
		permanentToothBoxes.add(permanentTooth1);
		permanentToothBoxes.add(permanentTooth2);
		permanentToothBoxes.add(permanentTooth3);
		permanentToothBoxes.add(permanentTooth4);
		permanentToothBoxes.add(permanentTooth5);
		permanentToothBoxes.add(permanentTooth6);
		permanentToothBoxes.add(permanentTooth7);
		permanentToothBoxes.add(permanentTooth8);
		permanentToothBoxes.add(permanentTooth9);
		permanentToothBoxes.add(permanentTooth10);
		permanentToothBoxes.add(permanentTooth11);
		permanentToothBoxes.add(permanentTooth12);
		permanentToothBoxes.add(permanentTooth13);
		permanentToothBoxes.add(permanentTooth14);
		permanentToothBoxes.add(permanentTooth15);
		permanentToothBoxes.add(permanentTooth16);
		permanentToothBoxes.add(permanentTooth17);
		permanentToothBoxes.add(permanentTooth18);
		permanentToothBoxes.add(permanentTooth19);
		permanentToothBoxes.add(permanentTooth20);
		permanentToothBoxes.add(permanentTooth21);
		permanentToothBoxes.add(permanentTooth22);
		permanentToothBoxes.add(permanentTooth23);
		permanentToothBoxes.add(permanentTooth24);
		permanentToothBoxes.add(permanentTooth25);
		permanentToothBoxes.add(permanentTooth26);
		permanentToothBoxes.add(permanentTooth27);
		permanentToothBoxes.add(permanentTooth28);
		permanentToothBoxes.add(permanentTooth29);
		permanentToothBoxes.add(permanentTooth30);
		permanentToothBoxes.add(permanentTooth31);
		permanentToothBoxes.add(permanentTooth32);

		primaryToothBoxes = new ArrayList<>();
		primaryTooth1 = (CheckBox) findViewById(R.id.primary_tooth_1);
		primaryTooth2 = (CheckBox) findViewById(R.id.primary_tooth_2);
		primaryTooth3 = (CheckBox) findViewById(R.id.primary_tooth_3);
		primaryTooth4 = (CheckBox) findViewById(R.id.primary_tooth_4);
		primaryTooth5 = (CheckBox) findViewById(R.id.primary_tooth_5);
		primaryTooth6 = (CheckBox) findViewById(R.id.primary_tooth_6);
		primaryTooth7 = (CheckBox) findViewById(R.id.primary_tooth_7);
		primaryTooth8 = (CheckBox) findViewById(R.id.primary_tooth_8);
		primaryTooth9 = (CheckBox) findViewById(R.id.primary_tooth_9);
		primaryTooth10 = (CheckBox) findViewById(R.id.primary_tooth_10);
		primaryTooth11 = (CheckBox) findViewById(R.id.primary_tooth_11);
		primaryTooth12 = (CheckBox) findViewById(R.id.primary_tooth_12);
		primaryTooth13 = (CheckBox) findViewById(R.id.primary_tooth_13);
		primaryTooth14 = (CheckBox) findViewById(R.id.primary_tooth_14);
		primaryTooth15 = (CheckBox) findViewById(R.id.primary_tooth_15);
		primaryTooth16 = (CheckBox) findViewById(R.id.primary_tooth_16);
		primaryTooth17 = (CheckBox) findViewById(R.id.primary_tooth_17);
		primaryTooth18 = (CheckBox) findViewById(R.id.primary_tooth_18);
		primaryTooth19 = (CheckBox) findViewById(R.id.primary_tooth_19);
		primaryTooth20 = (CheckBox) findViewById(R.id.primary_tooth_20);

		primaryToothBoxes.add(primaryTooth1);
		primaryToothBoxes.add(primaryTooth2);
		primaryToothBoxes.add(primaryTooth3);
		primaryToothBoxes.add(primaryTooth4);
		primaryToothBoxes.add(primaryTooth5);
		primaryToothBoxes.add(primaryTooth6);
		primaryToothBoxes.add(primaryTooth7);
		primaryToothBoxes.add(primaryTooth8);
		primaryToothBoxes.add(primaryTooth9);
		primaryToothBoxes.add(primaryTooth10);
		primaryToothBoxes.add(primaryTooth11);
		primaryToothBoxes.add(primaryTooth12);
		primaryToothBoxes.add(primaryTooth13);
		primaryToothBoxes.add(primaryTooth14);
		primaryToothBoxes.add(primaryTooth15);
		primaryToothBoxes.add(primaryTooth16);
		primaryToothBoxes.add(primaryTooth17);
		primaryToothBoxes.add(primaryTooth18);
		primaryToothBoxes.add(primaryTooth19);
		primaryToothBoxes.add(primaryTooth20);

		// Restoring runs before any listener is attached, so checking boxes here fires no tab or
		// check-all listener. A null or empty extra leaves every box unchecked.
		if (initialSelection != null && !"".equals(initialSelection)) {
			restoreSelection(rootContainer);
		}

		// One listener serves both jaw tabs.
		View.OnClickListener listener = new YaPosTabClickListener(this);
		resetButton.setOnClickListener(listener);
		confirmButton.setOnClickListener(listener);

		// Each check-all box gets its own listener class, each holding this activity. The
		// region_35 boxes get GroupOne and GroupTwo, the region_24 boxes the First variants and
		// the region_13 boxes the Second variants, with One used for the permanent jaw and Two for
		// the primary jaw.
		permanentCheckAll1
				.setOnCheckedChangeListener(new YaPosGroupOneListener(this));
		primaryCheckAll3
				.setOnCheckedChangeListener(new YaPosGroupTwoListener(this));

		permanentCheckAll2
				.setOnCheckedChangeListener(new YaPosGroupOneFirstListener(
						this));
		permanentCheckAll3
				.setOnCheckedChangeListener(new YaPosGroupOneSecondListener(
						this));

		primaryCheckAll2
				.setOnCheckedChangeListener(new YaPosGroupTwoFirstListener(
						this));
		primaryCheckAll1
				.setOnCheckedChangeListener(new YaPosGroupTwoSecondListener(
						this));

	}

	/**
	 * 获得牙位信息
	 * 
	 * @return
	 */
	private String buildSelection() {
		// Appends each checked box's displayed text plus a comma, then drops the final comma. For
		// example, if the checked boxes show "3" and "5", the loop yields "3,5," and the trim
		// gives "3,5".
		String text = "";
		List<CheckBox> list = null;
		// jawType 0 picks the permanent list and any other value picks the primary list, so checks
		// left in the other jaw are not part of the result.
		if (jawType == 0) {
			list = permanentToothBoxes;
		} else {
			list = primaryToothBoxes;
		}
		if (list != null) {
			int size = list.size();
			for (int i = 0; i < size; i++) {
				if (list.get(i).isChecked())
					text += list.get(i).getText().toString() + ",";
			}
			// With nothing checked the text stays "" and is returned as is. Any non-empty text
			// here ends in a comma and is at least two characters long, so this removes exactly
			// that comma.
			if (text.length() > 1) {
				text = text.substring(0, text.length() - 1);
			}
		}
		return text;
	}

	/**
	 * 还原牙位
	 * 
	 * @param rootContainer
	 */
	private void restoreSelection(View rootContainer) {
		List<CheckBox> list = new ArrayList<>();
		list.addAll(permanentToothBoxes);
		list.addAll(primaryToothBoxes);
		// Each comma-separated token is looked up as a view tag under the whole-screen root, so a
		// token can check a box in either jaw; "a,b" checks the boxes tagged "a" and "b". Each
		// token is expected to match the tag of a CheckBox, since the cast and the setChecked call
		// rely on such a box being found.
		String[] split = initialSelection.split(",");
		split[0].substring(0, 1);
		for (String s : split) {
			CheckBox findViewWithTag = (CheckBox) rootContainer
					.findViewWithTag(s);
			findViewWithTag.setChecked(true);
		}
	}

	/**
	 * Checks permanent teeth 17 to 32, the second half of the permanent list. Like every helper
	 * below, it sets each named box directly and touches no other box.
	 */
	static void checkPermanentTeeth17To32(YaPosTuAct act) {
		act.permanentTooth17.setChecked(true);
		act.permanentTooth18.setChecked(true);
		act.permanentTooth19.setChecked(true);
		act.permanentTooth20.setChecked(true);
		act.permanentTooth21.setChecked(true);
		act.permanentTooth22.setChecked(true);
		act.permanentTooth23.setChecked(true);
		act.permanentTooth24.setChecked(true);
		act.permanentTooth25.setChecked(true);
		act.permanentTooth26.setChecked(true);
		act.permanentTooth27.setChecked(true);
		act.permanentTooth28.setChecked(true);
		act.permanentTooth29.setChecked(true);
		act.permanentTooth30.setChecked(true);
		act.permanentTooth31.setChecked(true);
		act.permanentTooth32.setChecked(true);
	}

	/**
	 * Checks permanent teeth 1 to 16, the first half of the permanent list.
	 */
	static void checkPermanentTeeth1To16(YaPosTuAct act) {
		act.permanentTooth1.setChecked(true);
		act.permanentTooth2.setChecked(true);
		act.permanentTooth3.setChecked(true);
		act.permanentTooth4.setChecked(true);
		act.permanentTooth5.setChecked(true);
		act.permanentTooth6.setChecked(true);
		act.permanentTooth7.setChecked(true);
		act.permanentTooth8.setChecked(true);
		act.permanentTooth9.setChecked(true);
		act.permanentTooth10.setChecked(true);
		act.permanentTooth11.setChecked(true);
		act.permanentTooth12.setChecked(true);
		act.permanentTooth13.setChecked(true);
		act.permanentTooth14.setChecked(true);
		act.permanentTooth15.setChecked(true);
		act.permanentTooth16.setChecked(true);
	}

	/**
	 * Unchecks permanent teeth 17 to 32, mirroring checkPermanentTeeth17To32.
	 */
	static void uncheckPermanentTeeth17To32(YaPosTuAct act) {
		act.permanentTooth17.setChecked(false);
		act.permanentTooth18.setChecked(false);
		act.permanentTooth19.setChecked(false);
		act.permanentTooth20.setChecked(false);
		act.permanentTooth21.setChecked(false);
		act.permanentTooth22.setChecked(false);
		act.permanentTooth23.setChecked(false);
		act.permanentTooth24.setChecked(false);
		act.permanentTooth25.setChecked(false);
		act.permanentTooth26.setChecked(false);
		act.permanentTooth27.setChecked(false);
		act.permanentTooth28.setChecked(false);
		act.permanentTooth29.setChecked(false);
		act.permanentTooth30.setChecked(false);
		act.permanentTooth31.setChecked(false);
		act.permanentTooth32.setChecked(false);
	}

	/**
	 * Unchecks permanent teeth 1 to 16, mirroring checkPermanentTeeth1To16.
	 */
	static void uncheckPermanentTeeth1To16(YaPosTuAct act) {
		act.permanentTooth1.setChecked(false);
		act.permanentTooth2.setChecked(false);
		act.permanentTooth3.setChecked(false);
		act.permanentTooth4.setChecked(false);
		act.permanentTooth5.setChecked(false);
		act.permanentTooth6.setChecked(false);
		act.permanentTooth7.setChecked(false);
		act.permanentTooth8.setChecked(false);
		act.permanentTooth9.setChecked(false);
		act.permanentTooth10.setChecked(false);
		act.permanentTooth11.setChecked(false);
		act.permanentTooth12.setChecked(false);
		act.permanentTooth13.setChecked(false);
		act.permanentTooth14.setChecked(false);
		act.permanentTooth15.setChecked(false);
		act.permanentTooth16.setChecked(false);
	}

	/**
	 * Checks primary teeth 11 to 20, the second half of the 20-box primary list.
	 */
	static void checkPrimaryTeeth11To20(YaPosTuAct act) {
		act.primaryTooth11.setChecked(true);
		act.primaryTooth12.setChecked(true);
		act.primaryTooth13.setChecked(true);
		act.primaryTooth14.setChecked(true);
		act.primaryTooth15.setChecked(true);
		act.primaryTooth16.setChecked(true);
		act.primaryTooth17.setChecked(true);
		act.primaryTooth18.setChecked(true);
		act.primaryTooth19.setChecked(true);
		act.primaryTooth20.setChecked(true);
	}

	/**
	 * Checks primary teeth 1 to 10, the first half of the primary list.
	 */
	static void checkPrimaryTeeth1To10(YaPosTuAct act) {
		act.primaryTooth1.setChecked(true);
		act.primaryTooth2.setChecked(true);
		act.primaryTooth3.setChecked(true);
		act.primaryTooth4.setChecked(true);
		act.primaryTooth5.setChecked(true);
		act.primaryTooth6.setChecked(true);
		act.primaryTooth7.setChecked(true);
		act.primaryTooth8.setChecked(true);
		act.primaryTooth9.setChecked(true);
		act.primaryTooth10.setChecked(true);
	}

	/**
	 * Unchecks primary teeth 11 to 20, mirroring checkPrimaryTeeth11To20.
	 */
	static void uncheckPrimaryTeeth11To20(YaPosTuAct act) {
		act.primaryTooth11.setChecked(false);
		act.primaryTooth12.setChecked(false);
		act.primaryTooth13.setChecked(false);
		act.primaryTooth14.setChecked(false);
		act.primaryTooth15.setChecked(false);
		act.primaryTooth16.setChecked(false);
		act.primaryTooth17.setChecked(false);
		act.primaryTooth18.setChecked(false);
		act.primaryTooth19.setChecked(false);
		act.primaryTooth20.setChecked(false);
	}

	/**
	 * Unchecks primary teeth 1 to 10, mirroring checkPrimaryTeeth1To10.
	 */
	static void uncheckPrimaryTeeth1To10(YaPosTuAct act) {
		act.primaryTooth1.setChecked(false);
		act.primaryTooth2.setChecked(false);
		act.primaryTooth3.setChecked(false);
		act.primaryTooth4.setChecked(false);
		act.primaryTooth5.setChecked(false);
		act.primaryTooth6.setChecked(false);
		act.primaryTooth7.setChecked(false);
		act.primaryTooth8.setChecked(false);
		act.primaryTooth9.setChecked(false);
		act.primaryTooth10.setChecked(false);
	}

	@Override
	public void onLeftClick() {
		// Leaving through the back control sets no result, so the caller gets RESULT_CANCELED and
		// no tooth string.
		finish();
	}

	@Override
	public void onRightClick() {
		// Only this intent's extras reach the caller through setResult. It carries result code 54
		// and the "requ_ya" extra, which is "" when nothing in the active jaw is checked.
		Intent intent = new Intent(baseCtx, PublishAddBingLiAct.class);
		intent.putExtra("requ_ya", buildSelection());
		setResult(54, intent);
		finish();
	}

	@Override
	public void confRsult(Message msg) {
	}

	@Override
	public int getLayoutId() {
		// This layout must define every id bound in onCreate, including all 52 tooth boxes, the
		// six check-all boxes and the full_screen root.
		return R.layout.act_add_bing_li_search_mouth;
	}

	/**
	 * Assigned in onCreate before restoreSelection, which receives it as its root argument.
	 */
	private ViewGroup rootContainer;

	@Override
	protected void onDestroy() {
		// Clears the static SelectedImages.pickerOpen flag before the activity is torn down, so
		// that shared flag reads false once this screen closes.
		SelectedImages.pickerOpen = false;
		super.onDestroy();
	}
}
