/*
 * Shows an elapsed time digit by digit in IdiomActivity's timer text views for messages whose what
 * is 1; other messages are ignored. msg.obj must hold a Long of milliseconds. That value is cut to
 * whole seconds and then split into seconds (i % 60) and whole minutes (i / 60, held in hour).
 */
package com.welvirex.travelTest.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class IdiomTimerHandler extends Handler {

    final IdiomActivity activity;

    IdiomTimerHandler(IdiomActivity idiomActivity) {
        super();
        this.activity = idiomActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            // Worked case: 754000 ms gives i 754, second 34 and hour 12, so tvSecond shows 4,
            // tvMinute 3, tvHour 2 and tvDay 1.
            long i = ((Long) (msg.obj)) / 1000;
            int second = (int) (i % 60);
            int hour = (int) (i / 60);
            if (second < 10) {
                activity.tvSecond.setText(second + "");
                activity.tvMinute.setText(0 + "");
            } else if (second >= 10 && second < 60) {
                activity.tvSecond.setText(second % 10 + "");
                activity.tvMinute.setText(second / 10 + "");
            }
            if (hour >= 10 && hour < 100) {
                activity.tvHour.setText(hour % 10 + "");
                activity.tvDay.setText(hour / 10 + "");
            } else if (hour < 10) {
                activity.tvHour.setText(hour + "");
                activity.tvDay.setText(0 + "");
            } else if (hour >= 100) {
                activity.tvDay2.setVisibility(View.VISIBLE);
                activity.tvDay2.setText(hour / 100 + "");
                int hour3 = hour % 100;
                activity.tvDay.setText(hour3 / 10 + "");
                activity.tvHour.setText(hour3 % 10 + "");
            }
        }
    }
}
