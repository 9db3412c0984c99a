/*
 * A TimerTask that keeps its own count, starting from the second value passed in, and lowers it on
 * each run. It posts the count to the activity's handler as what 1 when built with isReset, and as
 * what 0 otherwise.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.os.Message;

import java.util.TimerTask;

// Ticks once per run, counting the remaining seconds down to zero.
class ExamDetailsCountdownTimerTask extends TimerTask {
    @Deprecated
    Long remainingSeconds;
    final ExamDetailsActivity activity;
    final boolean isReset;
    final Long second;

    ExamDetailsCountdownTimerTask(ExamDetailsActivity examDetailsActivity, Long second, boolean isReset) {
        this.activity = examDetailsActivity;
        this.second = second;
        this.isReset = isReset;
        this.remainingSeconds = this.second;
    }

    @Override
    public void run() {
        // The count never drops below zero: from 1 it becomes 0, and later runs keep sending 0.
        if (this.remainingSeconds.longValue() > 0) {
            this.remainingSeconds = Long.valueOf(this.remainingSeconds.longValue() - 1);
        }
        // Message.obtain reuses a pooled message instead of allocating a new one on every tick.
        Message message = Message.obtain();
        if (this.isReset) {
            message.what = 1;
        } else {
            message.what = 0;
        }
        message.obj = this.remainingSeconds;
        this.activity.handler.sendMessage(message);
    }
}
