/*
 * Saves the report's share_picture ScrollView as an image at activity.imagePath. The view is
 * looked up when the runnable runs and stored in activity.scrollView before saving.
 */
package com.welvirex.travelTest.activity;

import android.widget.ScrollView;

import com.welvirex.R;

class FreshenProblemReportScreenshotRunnable implements Runnable {

    final FreshenProblemReportActivity activity;

    FreshenProblemReportScreenshotRunnable(FreshenProblemReportActivity
            activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView = (ScrollView) activity.findViewById(R.id.share_picture);
        activity.saveScrollViewAsImage(activity.scrollView, activity.imagePath);
    }
}
