package com.welvirex.cause.exam;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

/**
 * 答题计时显示：TimerThread 每秒发送 what 1，obj 为已用毫秒数。
 * tvSecond/tvMinute hold the ones and tens of the seconds, tvHour/tvDay/tvDay2 the ones, tens and
 * hundreds of the minutes.
 */
public class TimerDisplayHandler extends Handler {
    private Context context;
    private TextView tvDay2;
    private TextView tvDay;
    private TextView tvHour;
    private TextView tvMinute;
    private TextView tvSecond;

    public TimerDisplayHandler(Context context, TextView tvDay2, TextView tvDay, TextView tvHour,
                               TextView tvMinute, TextView tvSecond) {
        this.context = context;
        this.tvDay2 = tvDay2;
        this.tvDay = tvDay;
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
        this.tvSecond = tvSecond;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // After clearViews there is nothing left to draw on.
        if (msg.what != 1 || tvSecond == null) {
            return;
        }
        long elapsed = (Long) msg.obj / 1000;
        int sec = (int) (elapsed % 60);
        int min = (int) (elapsed / 60);
        tvSecond.setText(sec % 10 + "");
        tvMinute.setText(sec / 10 + "");
        if (min >= 100) {
            tvDay2.setVisibility(View.VISIBLE);
            tvDay2.setText(min / 100 + "");
            min = min % 100;
        }
        tvDay.setText(min / 10 + "");
        tvHour.setText(min % 10 + "");
    }

    //页面销毁时释放控件
    public void clearViews() {
        context = null;
        tvDay2 = null;
        tvDay = null;
        tvHour = null;
        tvMinute = null;
        tvSecond = null;
    }
}
