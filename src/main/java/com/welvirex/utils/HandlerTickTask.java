/*
 * Timer tick: each run increments a counter seeded from secondsPassed and sends it to the Handler
 * as the message obj with what=1, so the count is delivered on the handler's thread.
 */
package com.welvirex.utils;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

public class HandlerTickTask extends TimerTask {
    private int count=0;
    private Handler handler;

    public HandlerTickTask(Handler handler, int secondsPassed) {
        this.handler = handler;
        this.count = secondsPassed;
    }

    @Override
    public void run() {
        Message message = handler.obtainMessage();
        // The counter is incremented before it is sent, so a task seeded with 5 posts 6 on its
        // first run.
        count++;
        message.obj = count;
        message.what = 1;
        handler.sendMessage(message);
    }
}
