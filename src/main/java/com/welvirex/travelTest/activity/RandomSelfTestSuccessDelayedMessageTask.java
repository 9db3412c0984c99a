/*
 * Sleeps three seconds on the calling thread and then sends message 1 to the activity's handler.
 * The sleep means it must not run on the main thread. An interrupt skips the message.
 */
package com.welvirex.travelTest.activity;

import android.os.Message;

class RandomSelfTestSuccessDelayedMessageTask implements Runnable {

    final RandomSelfTestActivity activity;

    RandomSelfTestSuccessDelayedMessageTask(RandomSelfTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3000);
            Message msg = new Message();
            msg.what = 1;
            activity.handler.sendMessage(msg);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
