/*
 * Turns a radio group selection into a button position. The checked id is compared with the
 * fragment's four buttons in order, and onClickRb gets 0 to 3. An id that matches none of them is
 * ignored.
 */
package com.aldavex.myake.base;

import android.widget.RadioGroup;

/**
 * 切换事件
 */
final class ActionBarRadioListener implements RadioGroup.OnCheckedChangeListener {
    final ActionBarFragment fragment;

    ActionBarRadioListener(ActionBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (fragment.rbActionBar0.getId() == checkedId) {
            fragment.onClickRb(0);
        } else if (fragment.rbActionBar1.getId() == checkedId) {
            fragment.onClickRb(1);
        } else if (fragment.rbActionBar2.getId() == checkedId) {
            fragment.onClickRb(2);
        } else if (fragment.rbActionBar3.getId() == checkedId) {
            fragment.onClickRb(3);
        }
    }

}
