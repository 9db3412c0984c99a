/*
 * Waits three seconds, then sends a message with what set to 2 to AnalysisActivity's handler if
 * the handler exists.
 */
package com.welvirex.travelTest.activity;

import android.os.Message;

class AnalysisFailDelayRunnable implements Runnable {

    final AnalysisActivity activity;

    AnalysisFailDelayRunnable(AnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // This blocks the calling thread, so it must run off the main thread; if the sleep is
            // interrupted, no message is sent.
            Thread.sleep(3000);
            Message message = new Message();
            message.what = 2;
            if (activity.handler != null) {
                activity.handler.sendMessage(message);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
