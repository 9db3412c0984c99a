/*
 * Counts down the group-buy time left in one marquee row. On each tick it writes "剩余" plus the
 * adapter's formatted duration into the row's TextView, and it writes an expired message when it
 * finishes.
 */
package com.welvirex.adapter;

import android.os.CountDownTimer;
import android.widget.TextView;

class CollageCountDownTimer extends CountDownTimer {
    final CollageMarqueeAdapter adapter;
    final TextView timeView;

    CollageCountDownTimer(CollageMarqueeAdapter adapter,long millisInFuture, long countDownInterval, TextView timeView) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.timeView = timeView;
    }

    @Override
    public void onTick(long l) {
        timeView.setText("剩余" + adapter.formatTime(l));
    }

    @Override
    public void onFinish() {
        timeView.setText("拼团时间截止");
    }
}
