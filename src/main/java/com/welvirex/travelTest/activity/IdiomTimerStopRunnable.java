/*
 * Sleeps three seconds on the thread running it, then sends a message with what 2 and no obj to
 * activity.uiHandler. An interrupted sleep skips the message entirely. Run on the main thread, it
 * would block the UI for those three seconds.
 */
package com.welvirex.travelTest.activity;

import android.os.Message;

class IdiomTimerStopRunnable implements Runnable {

    final IdiomActivity activity;

    IdiomTimerStopRunnable(IdiomActivity idiomActivity) {
        this.activity = idiomActivity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3 * 1000);
            Message message = new Message();
            message.what = 2;
            activity.uiHandler.sendMessage(message);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
