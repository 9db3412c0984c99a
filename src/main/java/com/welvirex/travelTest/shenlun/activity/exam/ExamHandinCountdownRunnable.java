package com.welvirex.travelTest.shenlun.activity.exam;

import android.os.Message;

// Counts the hand-in popup down by one second; what 3 once the end time has passed, else 2.
class ExamHandinCountdownRunnable implements Runnable {
    final ExamHandinActivity activity;

    ExamHandinCountdownRunnable(ExamHandinActivity examHandinActivity) {
        this.activity = examHandinActivity;
    }

    @Override
    public void run() {
        // Subtracts 1000 ms per run; the handler decides at under one second whether to submit or
        // close.
        this.activity.timeoutMillis = Long.valueOf(Long.valueOf(this.activity.timeoutMillis - 1000).longValue());
        Message message = new Message();
        // Compares the system clock against endTime, both in milliseconds.
        if (System.currentTimeMillis() >= this.activity.endTime) {
            message.what = 3;
        } else {
            message.what = 2;
        }
        message.obj = this.activity.timeoutMillis;
        this.activity.handler.sendMessage(message);
    }
}
