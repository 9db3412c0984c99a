/*
 * Each run subtracts 1000 ms from tickInterval and sends the new value to uiHandler as message 2.
 * While popupShowing is true, it also schedules countdownRunnable one second later, rather than
 * reposting itself.
 */
package com.welvirex.travelTest.activity;

import android.os.Message;

class TimerTickRunnable implements Runnable {
    final ChallengeActivity activity;

    TimerTickRunnable(ChallengeActivity challengeActivity) {
        this.activity = challengeActivity;
    }

    @Override
    public void run() {
        this.activity.tickInterval -= 1000;
        Message message = new Message();
        message.what = 2;
        message.obj = Long.valueOf(this.activity.tickInterval);
        this.activity.uiHandler.sendMessage(message);
        if (this.activity.popupShowing) {
            this.activity.uiHandler.postDelayed(this.activity.countdownRunnable, 1000);
        }
    }
}
