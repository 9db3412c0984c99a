package com.welvirex.travelTest.activity;

import android.view.View;

/**
 * Back button of the error summary screen. It only finishes the activity.
 */
class ErrorSummaryBackListener implements View.OnClickListener {
    final ErrorSummaryActivity activity;

    ErrorSummaryBackListener(ErrorSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
