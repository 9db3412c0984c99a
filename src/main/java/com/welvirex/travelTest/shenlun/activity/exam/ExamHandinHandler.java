/*
 * Drives ExamHandinActivity's timers on the handler's looper. A tick matters only at the end: once
 * less than a second remains, it tints the status bar and shows the time-up popup if the activity
 * is resumed. Popup countdowns rewrite the popup text and re-post dismissRunnable each second. At
 * zero, what 2 hands in through submitToServer, while what 3 posts EXAMINATION_CLOSE_ACTION on
 * EventBus and finishes the activity.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.welvirex.constants.ActionKeys;

// what 1: exam time tick; what 2: auto hand-in countdown; what 3: countdown after the exam has ended.
class ExamHandinHandler extends Handler {
    final ExamHandinActivity activity;

    ExamHandinHandler(ExamHandinActivity examHandinActivity) {
        this.activity = examHandinActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                Long millis = (Long) message.obj;
                Long seconds = Long.valueOf(millis.longValue() / 1000);
                long secondPart = seconds.longValue() % 60;
                long minutes = seconds.longValue() / 60;
                long minutePart = (seconds.longValue() / 60) % 60;
                // Integer division counts anything below 1000 ms, negatives included, as zero
                // seconds. So 999 takes the end branch, while 1000 gives 1 and does nothing.
                if (seconds.longValue() < 1) {
                    this.activity.tintStatusBar();
                    // The popup is shown only while the activity is resumed; the status bar is
                    // tinted either way.
                    if (this.activity.isResumed) {
                        this.activity.showTimeUpPopup();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                Long remaining = (Long) message.obj;
                // For example, 5000 shows a count of 5 and schedules the next step one second
                // later, while 999 goes straight to hand-in.
                if (remaining.longValue() / 1000 < 1) {
                    this.activity.popupText.setText("0秒后自动交卷！");
                    this.activity.popupWindow.dismiss();
                    // Removing pending dismissRunnable posts stops the one-second loop, so the
                    // countdown does not fire again after the hand-in.
                    removeCallbacks(this.activity.dismissRunnable);
                    this.activity.submitToServer();
                    return;
                }
                TextView textView = this.activity.popupText;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(remaining.longValue() / 1000);
                stringBuilder.append("秒后自动交卷！");
                textView.setText(stringBuilder.toString());
                // The countdown continues only while dismissRunnable sends a new message back here
                // after this one-second delay.
                this.activity.handler.postDelayed(this.activity.dismissRunnable, 1000);
                return;
            case 3:
                Long closeRemaining = (Long) message.obj;
                if (closeRemaining.longValue() / 1000 < 1) {
                    this.activity.popupText.setText("0秒后自动交卷！");
                    this.activity.popupWindow.dismiss();
                    // Unlike what 2, this branch does not submit and does not remove pending
                    // callbacks. It announces the close on EventBus and then finishes the
                    // activity.
                    org.greenrobot.eventbus.EventBus.getDefault().post(ActionKeys.EXAMINATION_CLOSE_ACTION);
                    this.activity.finish();
                    return;
                }
                TextView textView2 = this.activity.popupText;
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append(closeRemaining.longValue() / 1000);
                stringBuilder2.append("秒后自动交卷！");
                textView2.setText(stringBuilder2.toString());
                this.activity.handler.postDelayed(this.activity.dismissRunnable, 1000);
                return;
            default:
                return;
        }
    }
}
