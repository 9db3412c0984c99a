/*
 * Closes DownloadNewActivity by calling finish on it when the attached view is clicked.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class DownloadNewBackListener implements View.OnClickListener {
    final DownloadNewActivity activity;

    DownloadNewBackListener(DownloadNewActivity downloadNewActivity) {
        this.activity = downloadNewActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
