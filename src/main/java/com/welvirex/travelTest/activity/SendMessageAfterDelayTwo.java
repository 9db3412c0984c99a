/*
 * Waits 3 seconds on its own thread, then sends message 2 to delayHandler. If the sleep is
 * interrupted, it prints the trace and sends nothing.
 */
package com.welvirex.travelTest.activity;

import android.os.Message;

class SendMessageAfterDelayTwo implements Runnable {
    final ChallengeActivity activity;

    SendMessageAfterDelayTwo(ChallengeActivity challengeActivity) {
        this.activity = challengeActivity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3000);
            Message message = new Message();
            message.what = 2;
            this.activity.delayHandler.sendMessage(message);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
