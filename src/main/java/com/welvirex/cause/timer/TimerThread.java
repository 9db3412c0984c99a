/*
 * Counts elapsed time in one-second ticks by posting itself to a handler, not by running as a
 * thread body. Each run adds 1000 ms to elapsed, sends the total as message what 1, and
 * reschedules itself one interval later.
 */
package com.welvirex.cause.timer;

import android.os.Message;

import com.welvirex.cause.exam.TimerDisplayHandler;

public class TimerThread extends Thread {

    //每1秒钟发送消息
    private int interval = 1000;
    private TimerDisplayHandler handler;
    private long elapsed;

    public TimerThread(TimerDisplayHandler handler, long elapsed) {
        super();
        //接收handler，启动时间
        this.handler = handler;
        this.elapsed = elapsed;
    }

    @Override
    public void run() {
        super.run();
        // Example: built with 5000, the first run sends 6000 and the next 7000; the step is fixed
        // at 1000 whatever interval holds.
        elapsed += 1000;

        Message message = handler.obtainMessage();
        //设置message
        message.what = 1;
        message.obj = elapsed;
        //发送消息
        handler.sendMessage(message);
        //延迟1秒钟，再次执行下次计时任务
        handler.postDelayed(this, interval);
    }

    public long getElapsed() {
        return elapsed;
    }

    public void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }
}
