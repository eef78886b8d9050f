package com.aldavex.myake.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavex.myake.R;

/**
 * 标题栏: the bar of layout/title_bar.xml (actionBar_main), which screen layouts include. The left
 * and right areas call onLeftClick and onRightClick; by default left closes the screen.
 */
public abstract class TitleBar extends BaseMyFrgAct {
	public View titleBar;
	View mLeft, mRight;
	private ImageView leftImg, rightImg;
	private TextView titleText, rightText;

	/** binds the bar of the current content view; screens without one keep titleBar null */
	protected void initTitleBar() {
		titleBar = findViewById(R.id.actionBar_main);
		if (titleBar == null) {
			return;
		}
		mLeft = titleBar.findViewById(R.id.actionbar_layLeft);
		mRight = titleBar.findViewById(R.id.actionbar_layRight);
		leftImg = (ImageView) titleBar.findViewById(R.id.actionbar_imgLeft);
		rightImg = (ImageView) titleBar.findViewById(R.id.actionbar_imgRight);
		titleText = (TextView) titleBar.findViewById(R.id.actionbar_tvTitle);
		rightText = (TextView) titleBar.findViewById(R.id.actionbar_tvRight);
		runOnUiThread(new NavClickBinder(this));
	}

	public void setTitleMSG(String title) {
		titleText.setText(title);
	}

	public void setLeftDarw(int drawableRes) {
		leftImg.setImageResource(drawableRes);
		leftImg.setVisibility(View.VISIBLE);
	}

	public void setRightText(String text) {
		rightText.setText(text);
		rightText.setVisibility(View.VISIBLE);
	}

	public void setRightDarw(int drawableRes) {
		rightImg.setImageResource(drawableRes);
		rightImg.setVisibility(View.VISIBLE);
	}

	/** 左侧按钮, 默认返回 */
	public void onLeftClick() {
		finish();
	}

	/** 右侧按钮 */
	public void onRightClick() {
	}
}
