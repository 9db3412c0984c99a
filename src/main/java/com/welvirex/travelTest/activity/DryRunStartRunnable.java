/*
 * Sends message what 3 to the main handler once a second: each run posts the message and schedules
 * activity.startRunnable again after 1000 ms.
 */
package com.welvirex.travelTest.activity;

import android.os.Message;

class DryRunStartRunnable implements Runnable {
    final DryRunAnswerActivity activity;

    DryRunStartRunnable(DryRunAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 3;
        activity.mainHandler.sendMessage(message);
        activity.mainHandler.postDelayed(activity.startRunnable, 1000);
    }
}
