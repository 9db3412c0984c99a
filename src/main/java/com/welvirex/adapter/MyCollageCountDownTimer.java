/*
 * Counts down the time left for a group buy and writes it into the mTime text of one
 * BaseViewHolder row. Each tick formats the remaining milliseconds with
 * MyCollageRecyclerAdapter.formatCountdown and adds the "剩余" prefix. onFinish replaces the text
 * with the deadline message.
 */
package com.welvirex.adapter;

import android.os.CountDownTimer;

import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;

/**
 * description : 拼团规定时间内没有拼团成功 倒计时
 */
class MyCollageCountDownTimer extends CountDownTimer {
    final MyCollageRecyclerAdapter adapter;
    final BaseViewHolder holder;

    MyCollageCountDownTimer(MyCollageRecyclerAdapter myCollageRecyclerAdapter, long totalTime, long interval, BaseViewHolder baseViewHolder) {
        super(totalTime,interval);
        adapter = myCollageRecyclerAdapter;
        holder = baseViewHolder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String formatCountdown = adapter.formatCountdown(millisUntilFinished);
        holder.setText(R.id.mTime,"剩余"+formatCountdown);

    }

    @Override
    public void onFinish() {
        holder.setText(R.id.mTime,"拼团时间截止");

    }
}
