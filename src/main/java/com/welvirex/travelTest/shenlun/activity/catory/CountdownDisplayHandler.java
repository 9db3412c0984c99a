/*
 * Handler on the given looper that formats each message's arg1 and spreads it over four
 * single-digit views of CatoryAnswerActivity. It then stores arg1 as the activity's elapsedTime
 * and re-arms the timer through the activity's firstHandler.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welvirex.travelTest.shenlun.utils.CountdownTimer;

/**
 * 处理计时显示的Handler
 */
class CountdownDisplayHandler extends Handler {
    final CatoryAnswerActivity activity;

    CountdownDisplayHandler(CatoryAnswerActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The formatted text must contain a colon with numeric parts on both sides, or split and
        // parseInt throw here.
        String time = CountdownTimer.formatTime(msg.arg1);
        String[] times = time.split(":");
        String minute = times[1];
        String second = times[0];
        if (Integer.parseInt(minute) < 10) {
            activity.dayView.setText("" + 0);
            activity.hourView.setText("" + 0);
            activity.minuteView.setText("" + 0);
            activity.secondView.setText("" + Integer.parseInt(minute));
        } else {
            activity.dayView.setText("" + 0);
            activity.hourView.setText("" + 0);
            activity.minuteView.setText("" + Integer.parseInt(minute) / 10);
            activity.secondView.setText("" + Integer.parseInt(minute) % 10);
        }
        // Whichever branch runs here sets all four views, so the final display comes from this
        // block. For example, parts ["12","34"] show day 1, hour 2, minute 3 and second 4.
        if (Integer.parseInt(second) < 10) {
            activity.dayView.setText("" + 0);
            activity.hourView.setText("" + Integer.parseInt(second));
            activity.minuteView.setText("" + Integer.parseInt(minute) / 10);
            activity.secondView.setText("" + Integer.parseInt(minute) % 10);
        } else {
            activity.dayView.setText("" + Integer.parseInt(second) / 10);
            activity.hourView.setText("" + Integer.parseInt(second) % 10);
            activity.minuteView.setText("" + Integer.parseInt(minute) / 10);
            activity.secondView.setText("" + Integer.parseInt(minute) % 10);
        }
        //更新已经进行的时间
        activity.elapsedTime = msg.arg1;
        //再次触发计时
        CountdownTimer.scheduleTick(activity.firstHandler);
    }
}
