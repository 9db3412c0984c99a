/*
 * Waits three seconds on whatever thread runs it, then sends message code 2 to the activity's
 * handler.
 */
package com.welvirex.cause.activity;

import android.os.Message;

class RealQuestionFailureDelayedMessageRunnable implements Runnable {
    final RealQuestionActivity activity;
    RealQuestionFailureDelayedMessageRunnable(RealQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3000);
            Message message = new Message();
            message.what = 2;
            // The null check skips sending once the activity's handler has been cleared.
            if (activity.handler != null) {
                activity.handler.sendMessage(message);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
