/*
 * Progress callback handed to HttpConnectionUtil.request for the day-list request. Its loading
 * method takes no action on the value.
 */
package com.aldavex.myake.fragment;

import com.aldavex.utils.ProgressListener;

final class DayListLoadingListener implements ProgressListener {

    final DayListRequestTask task;

    DayListLoadingListener(DayListRequestTask request) {
        task = request;
    }

    @Override
    public final void loading(int progress) {

    }
}
