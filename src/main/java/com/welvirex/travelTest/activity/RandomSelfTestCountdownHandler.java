/*
 * Turns the remaining time in milliseconds, carried as a Long in message 1, into single digits on
 * the activity's countdown views. The units and tens of seconds go to tvSecond and tvMinute, the
 * units and tens of minutes go to tvHour and tvDay, and the hundreds of minutes go to tvDay2.
 */
package com.welvirex.travelTest.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class RandomSelfTestCountdownHandler extends Handler {

    final RandomSelfTestActivity activity;

    RandomSelfTestCountdownHandler(RandomSelfTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            // Example: 754000 ms gives 754 s, so sec is 34 and min is 12. The views then show
            // tvMinute 3, tvSecond 4, tvDay 1 and tvHour 2.
            long remaining = (Long) msg.obj / 1000;
            int sec = (int) (remaining % 60);
            int min = (int) (remaining / 60);
            // Below ten seconds, the tens digit is forced to "0", so 7 s shows as 0 and 7.
            if (sec < 10) {
                activity.tvSecond.setText(sec + "");
                activity.tvMinute.setText("0");
            } else if (sec >= 10 && sec < 60) {
                activity.tvSecond.setText(sec % 10 + "");
                activity.tvMinute.setText(sec / 10 + "");
            }
            if (min >= 10 && min < 100) {
                activity.tvHour.setText(min % 10 + "");
                activity.tvDay.setText(min / 10 + "");
            } else if (min < 10) {
                activity.tvHour.setText(min + "");
                activity.tvDay.setText("0");
            } else if (min >= 100) {
                activity.tvDay2.setVisibility(View.VISIBLE);
                activity.tvDay2.setText(min / 100 + "");
                min = min % 100;
                activity.tvDay.setText(min / 10 + "");
                activity.tvHour.setText(min % 10 + "");
            }
        }
    }
}
