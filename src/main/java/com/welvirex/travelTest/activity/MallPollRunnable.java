/*
 * Reloads marquee data and keeps activity.initTask posted to the activity's handler every 5000 ms.
 */
package com.welvirex.travelTest.activity;

class MallPollRunnable implements Runnable {
    final EnergyDrillingMallActivity activity;

    MallPollRunnable(EnergyDrillingMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Removing pending posts first means this path leaves at most one queued initTask.
        activity.handler.removeCallbacks(activity.initTask);
        activity.handler.postDelayed(activity.initTask, 5000);
        activity.loadMarqueeData();
    }
}
