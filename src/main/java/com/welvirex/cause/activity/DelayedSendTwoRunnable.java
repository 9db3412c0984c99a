/*
 * Waits three seconds, then sends message 2 to the activity's handler. That handler decides what
 * the code triggers.
 */
package com.welvirex.cause.activity;

import android.os.Message;

class DelayedSendTwoRunnable implements Runnable {
    final CauseRandomActivity activity;

    DelayedSendTwoRunnable(CauseRandomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // This sleep blocks its thread, so the runnable needs a worker thread and not the UI
            // thread.
            Thread.sleep(3000);
            Message msg = new Message();
            msg.what = 2;
            activity.handler.sendMessage(msg);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
