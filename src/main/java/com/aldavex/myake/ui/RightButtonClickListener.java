/*
 * Keeps the act it was built with and ignores the clicked view, so every click leads to
 * onRightClick.
 */
package com.aldavex.myake.ui;

import android.view.View;

/**
 * Title-bar right-button OnClickListener for ZiXunHtml5Act. Delegates to
 * onRightClick().
 */
final class RightButtonClickListener implements View.OnClickListener {
    final ZiXunHtml5Act searchAct;

    RightButtonClickListener(ZiXunHtml5Act searchAct) {
        this.searchAct = searchAct;
    }

    @Override
    public void onClick(View v) {
        searchAct.onRightClick();
    }
}
