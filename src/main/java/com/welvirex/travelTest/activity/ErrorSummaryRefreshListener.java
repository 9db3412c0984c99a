package com.welvirex.travelTest.activity;

import android.view.View;

/**
 * Reload button. It calls loadErrorList again with no other state reset.
 */
class ErrorSummaryRefreshListener implements View.OnClickListener {
    final ErrorSummaryActivity activity;

    ErrorSummaryRefreshListener(ErrorSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadErrorList();
    }
}
