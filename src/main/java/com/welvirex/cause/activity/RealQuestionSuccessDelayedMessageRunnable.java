/*
 * Waits three seconds on the thread that runs it, then sends message code 1 to the activity's
 * handler.
 */
package com.welvirex.cause.activity;

import android.os.Message;

class RealQuestionSuccessDelayedMessageRunnable implements Runnable {
    final RealQuestionActivity activity;
    RealQuestionSuccessDelayedMessageRunnable(RealQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3000);
            Message message = new Message();
            message.what = 1;
            // Sending is skipped when the activity's handler has been cleared.
            if (activity.handler != null) {
                activity.handler.sendMessage(message);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
