/*
 * Progress callback passed with the month-list request. Its loading method takes no action on the
 * value.
 */
package com.aldavex.myake.fragment;

import com.aldavex.utils.ProgressListener;

final class MonthListLoadingListener implements ProgressListener {
    final MonthListRequestTask task;

    MonthListLoadingListener(MonthListRequestTask request) {
        task = request;
    }

    @Override
    public final void loading(int progress) {

    }
}
