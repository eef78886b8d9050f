/*
 * Shows two groups of checkboxes, 32 in the first and 20 in the second, plus six extra boxes, and
 * pre-checks them from a comma-separated selection passed in the "YaPosSelect" intent extra.
 * onCreate looks up every box by id, collects each group into its list, and only then calls
 * applySelection. applySelection checks each box whose view tag equals a token and shows one
 * group, chosen by the first character of the first token. The screen has no save action: the
 * right-hand button does nothing, and closing the screen clears SelectedImages.pickerOpen.
 */
package com.aldavex.myake.ui;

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

public class YaPosSelectAct extends BaseActivity {
	
	/**
	 * Root view that applySelection searches by tag, so a token can match a box in either group or
	 * among the extras.
	 */
	private ViewGroup rootContainer;
	
	/**
	 * Filled in onCreate in id order from g1_b1 to g1_b32; applySelection copies it, so it must be
	 * filled before that call.
	 */
	private List<CheckBox> groupOneBoxes;
	
	/**
	 * Set by applySelection: 0 when group one is shown, 1 when group two is shown.
	 */
	private int mode=0;
	/**
	 * Receives one of two label characters, chosen together with the visible group.
	 */
	private TextView modeLabel;

	private ViewGroup groupOneContainer;
	
	private List<CheckBox> groupTwoBoxes;

	private ViewGroup groupTwoContainer;
	
	/**
	 * Comma-separated tokens, each expected to equal the view tag of one checkbox; onCreate
	 * replaces the default with the intent extra.
	 */
	private String yaPosSelection="";

	/**
	 * The six extra boxes are looked up but added to neither group list; applySelection can still
	 * check them through their tags.
	 */
	private CheckBox extraBox1;
	private CheckBox extraBox2;
	private CheckBox extraBox3;
	private CheckBox extraBox4;
	private CheckBox extraBox5;
	private CheckBox extraBox6;

	private CheckBox groupTwoBox1;
	private CheckBox groupTwoBox2;
	private CheckBox groupTwoBox3;
	private CheckBox groupTwoBox4;
	private CheckBox groupTwoBox5;
	private CheckBox groupTwoBox6;
	private CheckBox groupTwoBox7;
	private CheckBox groupTwoBox8;
	private CheckBox groupTwoBox9;
	private CheckBox groupTwoBox10;
	private CheckBox groupTwoBox11;
	private CheckBox groupTwoBox12;
	private CheckBox groupTwoBox13;
	private CheckBox groupTwoBox14;
	private CheckBox groupTwoBox15;
	private CheckBox groupTwoBox16;
	private CheckBox groupTwoBox17;
	private CheckBox groupTwoBox18;
	private CheckBox groupTwoBox19;
	private CheckBox groupTwoBox20;

	private CheckBox groupOneBox1;
	private CheckBox groupOneBox2;
	private CheckBox groupOneBox3;
	private CheckBox groupOneBox4;
	private CheckBox groupOneBox5;
	private CheckBox groupOneBox6;
	private CheckBox groupOneBox7;
	private CheckBox groupOneBox8;
	private CheckBox groupOneBox9;
	private CheckBox groupOneBox10;
	private CheckBox groupOneBox11;
	private CheckBox groupOneBox12;
	private CheckBox groupOneBox13;
	private CheckBox groupOneBox14;
	private CheckBox groupOneBox15;
	private CheckBox groupOneBox16;
	private CheckBox groupOneBox17;
	private CheckBox groupOneBox18;
	private CheckBox groupOneBox19;
	private CheckBox groupOneBox20;
	private CheckBox groupOneBox21;
	private CheckBox groupOneBox22;
	private CheckBox groupOneBox23;
	private CheckBox groupOneBox24;
	private CheckBox groupOneBox25;
	private CheckBox groupOneBox26;
	private CheckBox groupOneBox27;
	private CheckBox groupOneBox28;
	private CheckBox groupOneBox29;
	private CheckBox groupOneBox30;
	private CheckBox groupOneBox31;
	private CheckBox groupOneBox32;

	/**
	 * Precondition: yaPosSelection is non-null, its first token is at least one character long,
	 * and every token matches a tag under root, because each findViewWithTag result is cast and
	 * used without a null check.
	 */
	private void applySelection(View root) {
		
		List<CheckBox> allBoxes=new ArrayList<CheckBox>();
		allBoxes.addAll(groupOneBoxes);
		allBoxes.addAll(groupTwoBoxes);
		// For a selection such as "31,42", split gives "31" and "42", the boxes with those two
		// tags are checked, and the first token yields category "3". An empty string splits into a
		// single empty token, for which substring(0,1) throws.
		String[] ups0=yaPosSelection.split(",");
		String cate=ups0[0].substring(0,1);
		for(String k:ups0){
			((CheckBox) root.findViewWithTag(k)).setChecked(true);
		}
		// Only the characters 1 to 4 select group one; any other first character, including 0 or a
		// letter, selects group two. Boxes checked in the hidden group stay checked but are not
		// visible.
		if("1".equals(cate) || "2".equals(cate) || "3".equals(cate) || "4".equals(cate)){
			modeLabel.setText("乳");
			mode=0;
			groupOneContainer.setVisibility(View.VISIBLE);
			groupTwoContainer.setVisibility(View.GONE);
		}else{
			mode=1;
			groupOneContainer.setVisibility(View.GONE);
			groupTwoContainer.setVisibility(View.VISIBLE);
			modeLabel.setText("成");
		}
	}

	@Override
	public void confRsult(Message rs) {

	}

	@Override
	public int getLayoutId() {
		return R.layout.yaposselect_view;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleMSG("牙位图");
		setLeftDarw(R.drawable.back);
		// getStringExtra returns null when the extra is missing, and applySelection cannot work
		// with a null selection.
		yaPosSelection=getIntent().getStringExtra("YaPosSelect");
		rootContainer=(ViewGroup) findViewById(R.id.group);
		groupOneContainer=(ViewGroup) findViewById(R.id.group_one);
		groupTwoContainer=(ViewGroup) findViewById(R.id.group_two);
		
		modeLabel=(TextView) findViewById(R.id.mode_label);
		
		extraBox1=(CheckBox) findViewById(R.id.extra_1);
		extraBox2=(CheckBox) findViewById(R.id.extra_2);
		extraBox3=(CheckBox) findViewById(R.id.extra_3);
		extraBox4=(CheckBox) findViewById(R.id.extra_4);
		extraBox5=(CheckBox) findViewById(R.id.extra_5);
		extraBox6=(CheckBox) findViewById(R.id.extra_6);
		
		ViewGroup ly=groupOneContainer;
		groupOneBoxes=new ArrayList<CheckBox>();
		groupOneBox1=(CheckBox) findViewById(R.id.g1_b1);
		groupOneBox2=(CheckBox) findViewById(R.id.g1_b2);
		groupOneBox3=(CheckBox) findViewById(R.id.g1_b3);
		groupOneBox4=(CheckBox) findViewById(R.id.g1_b4);
		groupOneBox5=(CheckBox) findViewById(R.id.g1_b5);
		groupOneBox6=(CheckBox) findViewById(R.id.g1_b6);
		groupOneBox7=(CheckBox) findViewById(R.id.g1_b7);
		groupOneBox8=(CheckBox) findViewById(R.id.g1_b8);
		groupOneBox9=(CheckBox) findViewById(R.id.g1_b9);
		groupOneBox10=(CheckBox) findViewById(R.id.g1_b10);
		groupOneBox11=(CheckBox) findViewById(R.id.g1_b11);
		groupOneBox12=(CheckBox) findViewById(R.id.g1_b12);
		groupOneBox13=(CheckBox) findViewById(R.id.g1_b13);
		groupOneBox14=(CheckBox) findViewById(R.id.g1_b14);
		groupOneBox15=(CheckBox) findViewById(R.id.g1_b15);
		groupOneBox16=(CheckBox) findViewById(R.id.g1_b16);
		groupOneBox17=(CheckBox) findViewById(R.id.g1_b17);
		groupOneBox18=(CheckBox) findViewById(R.id.g1_b18);
		groupOneBox19=(CheckBox) findViewById(R.id.g1_b19);
		groupOneBox20=(CheckBox) findViewById(R.id.g1_b20);
		groupOneBox21=(CheckBox) findViewById(R.id.g1_b21);
		groupOneBox22=(CheckBox) findViewById(R.id.g1_b22);
		groupOneBox23=(CheckBox) findViewById(R.id.g1_b23);
		groupOneBox24=(CheckBox) findViewById(R.id.g1_b24);
		groupOneBox25=(CheckBox) findViewById(R.id.g1_b25);
		groupOneBox26=(CheckBox) findViewById(R.id.g1_b26);
		groupOneBox27=(CheckBox) findViewById(R.id.g1_b27);
		groupOneBox28=(CheckBox) findViewById(R.id.g1_b28);
		groupOneBox29=(CheckBox) findViewById(R.id.g1_b29);
		groupOneBox30=(CheckBox) findViewById(R.id.g1_b30);
		groupOneBox31=(CheckBox) findViewById(R.id.g1_b31);
		groupOneBox32=(CheckBox) findViewById(R.id.g1_b32);
		
		// The list order follows the numeric id order, so index n holds box n+1.
		groupOneBoxes.add(groupOneBox1);
		groupOneBoxes.add(groupOneBox2);
		groupOneBoxes.add(groupOneBox3);
		groupOneBoxes.add(groupOneBox4);
		groupOneBoxes.add(groupOneBox5);
		groupOneBoxes.add(groupOneBox6);
		groupOneBoxes.add(groupOneBox7);
		groupOneBoxes.add(groupOneBox8);
		groupOneBoxes.add(groupOneBox9);
		groupOneBoxes.add(groupOneBox10);
		groupOneBoxes.add(groupOneBox11);
		groupOneBoxes.add(groupOneBox12);
		groupOneBoxes.add(groupOneBox13);
		groupOneBoxes.add(groupOneBox14);
		groupOneBoxes.add(groupOneBox15);
		groupOneBoxes.add(groupOneBox16);
		groupOneBoxes.add(groupOneBox17);
		groupOneBoxes.add(groupOneBox18);
		groupOneBoxes.add(groupOneBox19);
		groupOneBoxes.add(groupOneBox20);
		groupOneBoxes.add(groupOneBox21);
		groupOneBoxes.add(groupOneBox22);
		groupOneBoxes.add(groupOneBox23);
		groupOneBoxes.add(groupOneBox24);
		groupOneBoxes.add(groupOneBox25);
		groupOneBoxes.add(groupOneBox26);
		groupOneBoxes.add(groupOneBox27);
		groupOneBoxes.add(groupOneBox28);
		groupOneBoxes.add(groupOneBox29);
		groupOneBoxes.add(groupOneBox30);
		groupOneBoxes.add(groupOneBox31);
		groupOneBoxes.add(groupOneBox32);
		
		ly=groupTwoContainer;
		groupTwoBoxes=new ArrayList<CheckBox>();
		groupTwoBox1=(CheckBox) findViewById(R.id.g2_b1);
		groupTwoBox2=(CheckBox) findViewById(R.id.g2_b2);
		groupTwoBox3=(CheckBox) findViewById(R.id.g2_b3);
		groupTwoBox4=(CheckBox) findViewById(R.id.g2_b4);
		groupTwoBox5=(CheckBox) findViewById(R.id.g2_b5);
		groupTwoBox6=(CheckBox) findViewById(R.id.g2_b6);
		groupTwoBox7=(CheckBox) findViewById(R.id.g2_b7);
		groupTwoBox8=(CheckBox) findViewById(R.id.g2_b8);
		groupTwoBox9=(CheckBox) findViewById(R.id.g2_b9);
		groupTwoBox10=(CheckBox) findViewById(R.id.g2_b10);
		groupTwoBox11=(CheckBox) findViewById(R.id.g2_b11);
		groupTwoBox12=(CheckBox) findViewById(R.id.g2_b12);
		groupTwoBox13=(CheckBox) findViewById(R.id.g2_b13);
		groupTwoBox14=(CheckBox) findViewById(R.id.g2_b14);
		groupTwoBox15=(CheckBox) findViewById(R.id.g2_b15);
		groupTwoBox16=(CheckBox) findViewById(R.id.g2_b16);
		groupTwoBox17=(CheckBox) findViewById(R.id.g2_b17);
		groupTwoBox18=(CheckBox) findViewById(R.id.g2_b18);
		groupTwoBox19=(CheckBox) findViewById(R.id.g2_b19);
		groupTwoBox20=(CheckBox) findViewById(R.id.g2_b20);
		
		groupTwoBoxes.add(groupTwoBox1);
		groupTwoBoxes.add(groupTwoBox2);
		groupTwoBoxes.add(groupTwoBox3);
		groupTwoBoxes.add(groupTwoBox4);
		groupTwoBoxes.add(groupTwoBox5);
		groupTwoBoxes.add(groupTwoBox6);
		groupTwoBoxes.add(groupTwoBox7);
		groupTwoBoxes.add(groupTwoBox8);
		groupTwoBoxes.add(groupTwoBox9);
		groupTwoBoxes.add(groupTwoBox10);
		groupTwoBoxes.add(groupTwoBox11);
		groupTwoBoxes.add(groupTwoBox12);
		groupTwoBoxes.add(groupTwoBox13);
		groupTwoBoxes.add(groupTwoBox14);
		groupTwoBoxes.add(groupTwoBox15);
		groupTwoBoxes.add(groupTwoBox16);
		groupTwoBoxes.add(groupTwoBox17);
		groupTwoBoxes.add(groupTwoBox18);
		groupTwoBoxes.add(groupTwoBox19);
		groupTwoBoxes.add(groupTwoBox20);
		// Runs last, once both lists and all boxes are in place.
		applySelection(rootContainer);
	}

	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void onRightClick() {
		
	}
	
	@Override
    protected void onDestroy()
    {
        // Clears the shared SelectedImages.pickerOpen flag before the base class tears the screen
        // down.
        SelectedImages.pickerOpen=false; 
        super.onDestroy();
    }
}
