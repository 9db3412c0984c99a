/*
 * Sleeps 3 seconds, then sends message 1 to secondaryHandler, skipping the send when that handler
 * is null. Run on the main thread, it would block that thread for the full 3 seconds.
 */
package com.welvirex.travelTest.activity;

import android.os.Message;

class DryRunFeedbackSuccessTask implements Runnable {
    final DryRunAnswerActivity activity;

    DryRunFeedbackSuccessTask(DryRunAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3000);
            Message message = new Message();
            message.what = 1;
            if (activity.secondaryHandler != null) {
                activity.secondaryHandler.sendMessage(message);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
