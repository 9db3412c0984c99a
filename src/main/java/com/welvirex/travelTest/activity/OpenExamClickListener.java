/*
 * Opens the exam download screen by passing DownLoadExami to DownloadNewActivity.navigateTo when
 * the attached view is clicked.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class OpenExamClickListener implements View.OnClickListener {
        final DownloadNewActivity activity;

    OpenExamClickListener(DownloadNewActivity downloadNewActivity) {
        this.activity = downloadNewActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.navigateTo(DownLoadExami.class);
    }
}
