/*
 * Runs on the Timer thread, adds one to CountdownTimer's static elapsedSeconds, and sends the new
 * count to the handler as the message's arg1.
 */
package com.welvirex.travelTest.shenlun.utils;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {

    final Handler handler;

    CountdownTask(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        CountdownTimer.elapsedSeconds++;
        Message message = handler.obtainMessage();
        message.arg1 = CountdownTimer.elapsedSeconds;
        handler.sendMessage(message);
    }
}
