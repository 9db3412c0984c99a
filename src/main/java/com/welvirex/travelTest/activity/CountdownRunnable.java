/*
 * Each run adds one to countdownSeconds and sends the new value to uiHandler as message 6. When
 * timeLimited is set and goonAction is "goon", it cancels the pending timeoutRunnable and
 * schedules goOnRunnable one second later. It does not reschedule itself.
 */
package com.welvirex.travelTest.activity;

import android.os.Message;

class CountdownRunnable implements Runnable {
    final ChallengeActivity activity;

    CountdownRunnable(ChallengeActivity challengeActivity) {
        this.activity = challengeActivity;
    }

    @Override
    public void run() {
        this.activity.countdownSeconds++;
        Message message = new Message();
        message.what = 6;
        message.obj = Integer.valueOf(this.activity.countdownSeconds);
        this.activity.uiHandler.sendMessage(message);
        if (this.activity.timeLimited && this.activity.goonAction != null && this.activity.goonAction.equals("goon")) {
            this.activity.uiHandler.removeCallbacks(this.activity.timeoutRunnable);
            this.activity.uiHandler.postDelayed(this.activity.goOnRunnable, 1000);
        }
    }
}
