/*
 * Sleeps its thread for 3 seconds, then sends message 1 to delayHandler. It must run off the main
 * thread, because the sleep would freeze the UI. An interrupt skips the message.
 */
package com.welvirex.travelTest.activity;

import android.os.Message;

class SendMessageAfterDelayOne implements Runnable {
    final ChallengeActivity activity;

    SendMessageAfterDelayOne(ChallengeActivity challengeActivity) {
        this.activity = challengeActivity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3000);
            Message message = new Message();
            message.what = 1;
            this.activity.delayHandler.sendMessage(message);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
