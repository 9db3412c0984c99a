/*
 * Closes the logistics detail screen when its back control is clicked.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class LogisticsDetailsFinishListener implements View.OnClickListener {
    final LogisticsDetailsActivity activity;

    LogisticsDetailsFinishListener(LogisticsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
