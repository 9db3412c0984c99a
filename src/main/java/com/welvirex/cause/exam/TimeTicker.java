package com.welvirex.cause.exam;

import android.os.Handler;
import android.os.Message;

/**
 * 每秒把当前时间（what 1）发给状态 Handler，并在一秒后再次执行；
 * removing the callback from the handler stops it.
 */
public class TimeTicker implements Runnable {
    private Handler handler;

    public TimeTicker(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Message msg = handler.obtainMessage();
        msg.what = 1;
        msg.obj = System.currentTimeMillis();
        handler.sendMessage(msg);
        handler.postDelayed(this, 1000);
    }
}
