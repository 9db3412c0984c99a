/*
 * Runnable that, each time it runs, sends a new message with what set to 1 to the activity's
 * handler, printing the stack trace of any exception.
 */
package com.welvirex.travelTest.activity;

import android.os.Message;

class PresentationMessageRunnable implements Runnable {
    final PresentationActivity activity;

    PresentationMessageRunnable(PresentationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Message message = new Message();
            message.what = 1;
            activity.handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
