/*
 * Waits three seconds on the thread that runs it, then sends a message with what set to 1 to the
 * activity's handler.
 */
package com.welvirex.travelTest.activity;

import android.os.Message;

class AnalysisDelayRunnable implements Runnable{

    final AnalysisActivity activity;

    AnalysisDelayRunnable(AnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3000);
            Message message = new Message();
            message.what = 1;

            // If the handler is null the message is dropped, and an interrupt during the sleep
            // skips it too.
            if (activity.handler != null) {
                activity.handler.sendMessage(message);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
