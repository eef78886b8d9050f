package com.aldavex.myake.ui;

import android.view.View;

/**
 * Timeout fallback for AnLiDetailActivity: if the page has not finished
 * loading, stop the pull-to-refresh and hide the progress bar.
 */
final class CaseLoadTimeoutTask implements Runnable {
    final AnLiDetailActivity caseAct;

    CaseLoadTimeoutTask(AnLiDetailActivity caseAct) {
        this.caseAct = caseAct;
    }

    @Override
    public void run() {
        // No-op for a finished page. Otherwise it ends the refresh and hides progress.
        if (!caseAct.loadCompleted) {
            caseAct.pWebView.onRefreshComplete();
            caseAct.mProgressBar.setVisibility(View.GONE);
        }
    }
}
