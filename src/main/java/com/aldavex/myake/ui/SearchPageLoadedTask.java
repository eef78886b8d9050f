package com.aldavex.myake.ui;

/**
 * Runs 100 ms after load and only hides progress; 8 is View.GONE.
 */
final class SearchPageLoadedTask implements Runnable {
    final SearchWebCallback searchCallback;

    SearchPageLoadedTask(SearchWebCallback searchCallback) {
        this.searchCallback = searchCallback;
    }

    @Override
    public void run() {
        searchCallback.searchAct.mProgressBar.setVisibility(8);
    }
}
