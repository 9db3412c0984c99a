/*
 * Counts dryRunDelay down by one second on each run and sends the new value as message what 2. It
 * schedules itself again after 1000 ms only while timeUpShown is true.
 */
package com.welvirex.travelTest.activity;

import android.os.Message;

class DryRunTimeUpRunnable implements Runnable {
    final DryRunAnswerActivity activity;

    DryRunTimeUpRunnable(DryRunAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dryRunDelay -= 1000;
        Message message = new Message();
        message.what = 2;
        message.obj = activity.dryRunDelay;
        activity.mainHandler.sendMessage(message);
        if (activity.timeUpShown) {
            activity.mainHandler.postDelayed(activity.timeUpRunnable, 1000);
        }
    }
}
