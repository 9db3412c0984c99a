/*
 * Waits three seconds, then sends message 1 to the activity's handler. That handler decides what
 * the code triggers.
 */
package com.welvirex.cause.activity;

import android.os.Message;

class DelayedSendOneRunnable implements Runnable {
    final CauseRandomActivity activity;

    DelayedSendOneRunnable(CauseRandomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // This sleep blocks its thread, so the runnable has to run off the UI thread.
            Thread.sleep(3000);
            Message msg = new Message();
            msg.what = 1;
            activity.handler.sendMessage(msg);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
