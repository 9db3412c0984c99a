/*
 * A TimerTask whose remaining time starts at the value passed as second. While that time is
 * positive it drops by 1000 on each run, and it is then sent to the activity's handler as what 1.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.os.Message;

import java.util.TimerTask;

// Ticks once per run, counting the remaining milliseconds down by a second.
class ExamHandinCountdownTimerTask extends TimerTask {
    Long remainingMillis;
    final ExamHandinActivity activity;
    final Long second;

    ExamHandinCountdownTimerTask(ExamHandinActivity examHandinActivity, Long second) {
        this.activity = examHandinActivity;
        this.second = second;
        this.remainingMillis = this.second;
    }

    @Override
    public void run() {
        // A start value that is not a multiple of 1000 ends below zero: 1500 becomes 500, then
        // -500, and stays there.
        if (this.remainingMillis.longValue() > 0) {
            this.remainingMillis = Long.valueOf(Long.valueOf(this.remainingMillis.longValue() - 1000).longValue());
        }
        Message message = Message.obtain();
        // ExamHandinHandler reads what 1 as a clock tick and only acts once the value is under
        // 1000 ms.
        message.what = 1;
        message.obj = this.remainingMillis;
        this.activity.handler.sendMessage(message);
    }
}
