package com.aldavex.myake.base;

import android.view.View;

/**
 * ActionBarFragment 右侧按钮事件
 */
final class RightClickListener implements View.OnClickListener {
    final ActionBarFragment fragment;

    /**
     * Passes every click on the action bar's right area to the fragment's onRightClick callback.
     */
    RightClickListener(ActionBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.onRightClick();
    }

}
