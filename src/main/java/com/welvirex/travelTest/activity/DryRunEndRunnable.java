/*
 * Ticks the exam countdown once a second. Each run takes 1000 ms off remainingTime, sends the new
 * value to mainHandler as message 1, and reposts itself while countingDown stays true.
 */
package com.welvirex.travelTest.activity;

import android.os.Message;

class DryRunEndRunnable implements Runnable {
    final DryRunAnswerActivity activity;

    DryRunEndRunnable(DryRunAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.remainingTime -= 1000;
        Message message = new Message();
        message.what = 1;
        message.obj = activity.remainingTime;
        activity.mainHandler.sendMessage(message);
        if (activity.countingDown) {
            activity.mainHandler.postDelayed(activity.endRunnable, 1000);
        }
    }
}
