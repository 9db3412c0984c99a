/*
 * Retry-button handler for the report screen that reruns the activity's initView, with no network
 * check of its own.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class FreshenProblemReportRetryClickListener implements View.OnClickListener {

    final FreshenProblemReportActivity activity;

    FreshenProblemReportRetryClickListener(FreshenProblemReportActivity
            freshenProblemReportActivity) {
        this.activity = freshenProblemReportActivity;
    }

    @Override
    public void onClick(View view) {
        activity.initView();
    }
}
