/*
 * Waits three seconds and then sends message 2 to the activity's handler. Thread.sleep blocks, so
 * this must run on a worker thread. If the thread is interrupted, nothing is sent.
 */
package com.welvirex.travelTest.activity;

import android.os.Message;

class RandomSelfTestFailureDelayedMessageTask implements Runnable {

    final RandomSelfTestActivity activity;

    RandomSelfTestFailureDelayedMessageTask(RandomSelfTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3000);
            Message msg = new Message();
            msg.what = 2;
            activity.handler.sendMessage(msg);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
