/*
 * Runnable for one tick of the automatic hand-in countdown: it takes one second off the activity's
 * delayMillis and sends the remaining milliseconds to countdownHandler.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.os.Message;

class CountdownTask implements Runnable{
    final ExamAnswerActivity activity;
    CountdownTask(ExamAnswerActivity examAnswerActivity) {
        activity = examAnswerActivity;
    }

    @Override
    public void run() {
        activity.delayMillis -= 1000L;
        Message msg = new Message();
        // Code 3 is chosen once wall-clock time reaches endTime, otherwise code 2; the receiving
        // handler acts differently on each at zero.
        if (System.currentTimeMillis() >= activity.endTime) {
            msg.what = 3;

        } else {
            msg.what = 2;
        }
        msg.obj = activity.delayMillis;
        activity.countdownHandler.sendMessage(msg);
    }
}
