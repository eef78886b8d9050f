/*
 * Base fragment that fits a shared action bar into the subclass's layout. onCreateView asks the
 * subclass for its view, then finds the bar, its four radio buttons and its left and right areas.
 * Clicks and radio changes go through small listener classes back to the abstract callbacks, so a
 * subclass only implements those. A layout without the bar id skips all of this wiring.
 */
package com.aldavex.myake.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.aldavex.myake.R;

/**
 * 布局中action bar的ID必须为mAcitonBar
 */
public abstract class ActionBarFragment extends BaseFragment {
    private ViewGroup mLeft, mRight, mActionBar;
    protected RadioButton rbActionBar0, rbActionBar1, rbActionBar2, rbActionBar3;
    private RadioGroup radioGroup;
    private View viewParent = null;

    /**
     * When the bar is absent, every bar field stays null; setGoneAction and setVisibAction check
     * for that null.
     */
    private void initView(View parentView) {
        mActionBar = (ViewGroup) parentView.findViewById(R.id.mAcitonBar);
        if (mActionBar == null)
            return;
        rbActionBar0 = (RadioButton) mActionBar.findViewById(R.id.rb_action_bar0);
        rbActionBar1 = (RadioButton) mActionBar.findViewById(R.id.rb_action_bar1);
        rbActionBar2 = (RadioButton) mActionBar.findViewById(R.id.rb_action_bar2);
        rbActionBar3 = (RadioButton) mActionBar.findViewById(R.id.rb_action_bar3);
        // This button is checked before the group listener is attached below, so the initial
        // selection does not call onClickRb.
        rbActionBar3.setChecked(true);
        radioGroup = (RadioGroup) mActionBar.findViewById(R.id.radio_group);
        mLeft = (ViewGroup) mActionBar.findViewById(R.id.mLeft);
        mRight = (ViewGroup) mActionBar.findViewById(R.id.mRight);
        mLeft.setOnClickListener(new LeftClickListener(this));
        mRight.setOnClickListener(new RightClickListener(this));
        radioGroup.setOnCheckedChangeListener(new ActionBarRadioListener(this));
    }

    /**
     * Receives 0 to 3 for the checked button, in the order rb_action_bar0 to rb_action_bar3.
     */
    public abstract void onClickRb(int position);

    public abstract View getLayoutView(LayoutInflater inflater, ViewGroup container, Bundle saved);

    public abstract void onLeftClick();

    public abstract void onRightClick();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
        viewParent = getLayoutView(inflater, container, saved);
        initView(viewParent);
        return viewParent;
    }

    protected void setGoneAction() {
        if (mActionBar != null) {
            mActionBar.setVisibility(View.GONE);
        }
    }

    protected void setVisibAction() {
        if (mActionBar != null) {
            mActionBar.setVisibility(View.VISIBLE);
        }
    }
}
