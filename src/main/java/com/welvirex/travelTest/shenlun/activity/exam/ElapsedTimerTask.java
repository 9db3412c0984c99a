/*
 * TimerTask that counts a time budget down by one second per run and sends each remaining value to
 * the activity's countdownHandler as message code 1.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.os.Message;

import java.util.TimerTask;

class ElapsedTimerTask extends TimerTask
{
    final ExamAnswerActivity activity;
    Long temp;
    final Long temp_initial;
    ElapsedTimerTask(ExamAnswerActivity examAnswerActivity, Long mMillis) {
        activity = examAnswerActivity;
        temp_initial = mMillis;
        temp = temp_initial;
    }

    @Override
    public void run()
    {
        // Subtraction stops once temp is zero or below, so a 3000 start reads 2000, 1000, 0, then
        // 0 again on later runs.
        if(temp>0)
            temp -= 1000;
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = temp;
        activity.countdownHandler.sendMessage(msg);
    }
}
