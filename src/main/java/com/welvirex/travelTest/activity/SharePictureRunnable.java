/*
 * Looks up the simulation_share_picture scroll view, stores it on the activity, and saves a
 * screenshot of it to the activity's shareImagePath. The view is found only when the runnable
 * runs, not when it is created.
 */
package com.welvirex.travelTest.activity;

import android.support.v4.widget.NestedScrollView;

import com.welvirex.R;

class SharePictureRunnable implements Runnable {
        final SimulationReprotActivity activity;

        SharePictureRunnable(SimulationReprotActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.scrollView = (NestedScrollView) activity.findViewById(R.id.simulation_share_picture);
            activity.saveScreenshot(activity.scrollView, activity.shareImagePath);
        }
    }
