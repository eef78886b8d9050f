/*
 * Retry action for the search page's error overlay: reloads by passing the act's current url back
 * to startPage.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class SearchRetryClickListener implements View.OnClickListener {
    final SearchWebCallback searchCallback;

    SearchRetryClickListener(SearchWebCallback searchCallback) {
        this.searchCallback = searchCallback;
    }

    @Override
    public void onClick(View v) {
        searchCallback.searchAct.startPage(searchCallback.searchAct.url);
    }
}
