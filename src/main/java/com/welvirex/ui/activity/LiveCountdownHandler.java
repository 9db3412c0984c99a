/*
 * Receives CountdownTimerTask's messages with what 17, stores the remaining milliseconds in
 * diffTime and shows them formatted in timeView. At zero or below it stops the timer, resets the
 * countdown state, hides the countdown layout, shows the live layouts and starts anim_view's
 * background animation looping.
 */
package com.welvirex.ui.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.welvirex.utils.TimeFormatUtils;
import com.welvirex.utils.ToastUtils;

class LiveCountdownHandler extends Handler {
    final LiveDetailsActivity activity;

    LiveCountdownHandler(LiveDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 17) {
            long millis = (long) msg.obj;
            activity.diffTime = (int) millis;
            activity.timeView.setText(TimeFormatUtils.formatDuration(millis));
            // A value at or below zero, e.g. the run that posts 1000 - 1000 = 0, ends the
            // countdown.
            if (millis <= 0) {
                //倒计时结束
                activity.countdownTimer.cancel();
                // Resetting lastTick to 0 lets a later CountdownTimerTask seed itself again from
                // diffMillis.
                activity.lastTick = 0L;
                activity.diffTime = 0;
                ToastUtils.showToastText("倒计时结束");
                activity.countTimeLayout.setVisibility(View.GONE);
                activity.isliving_layout.setVisibility(View.VISIBLE);
                activity.shadow_view.setVisibility(View.VISIBLE);
                // anim_view's background must be an AnimationDrawable, or this cast throws
                // ClassCastException.
                AnimationDrawable anim = (AnimationDrawable) activity.anim_view.getBackground();
                anim.setOneShot(false);
                anim.start();
                return;
            }
        }
    }
}
