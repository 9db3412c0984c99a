/*
 * Opens the course download screen by passing DownLoadCourse to DownloadNewActivity.navigateTo
 * when the attached view is clicked.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class OpenCourseClickListener implements View.OnClickListener {
        final DownloadNewActivity activity;

    OpenCourseClickListener(DownloadNewActivity downloadNewActivity) {
        this.activity = downloadNewActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.navigateTo(DownLoadCourse.class);
    }
}
