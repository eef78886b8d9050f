/*
 * Passes every click on the action bar's left area to the fragment's onLeftClick callback.
 */
package com.aldavex.myake.base;

import android.view.View;

/**
 * ActionBarFragment左侧事件
 */
final class LeftClickListener implements View.OnClickListener {
    final ActionBarFragment fragment;

    LeftClickListener(ActionBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.onLeftClick();
    }

}
