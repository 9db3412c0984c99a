/*
 * Adds 1000 ms to remainingTime, sends the new total to timerHandler as a message with what set to
 * 1, and reposts activity.timerRunnable one second later.
 */
package com.welvirex.travelTest.activity;

import android.os.Message;

class RandomSelfTestTimerTickRunnable implements Runnable{

    final RandomSelfTestActivity activity;

    RandomSelfTestTimerTickRunnable(RandomSelfTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.remainingTime = activity.remainingTime + 1000;

        Message message = new Message();
        message.what = 1;
        message.obj = activity.remainingTime;

        activity.timerHandler.sendMessage(message);

        // Reposting keeps the count going until removeCallbacks stops it, for instance while the
        // guide popup is open.
        activity.timerHandler.postDelayed(activity.timerRunnable, 1000);
    }
}
