/*
 * Back button handler that finishes WatchRecordActivity, returning to the previous screen on the
 * back stack.
 */
package com.welvirex.ui.activity;

import android.view.View;

class WatchRecordBackClickListener implements View.OnClickListener {
    final WatchRecordActivity activity;

    WatchRecordBackClickListener(WatchRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
