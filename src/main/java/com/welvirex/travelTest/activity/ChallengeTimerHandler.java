/*
 * Draws the challenge timer into four one-digit text views and drives the auto-submit countdown.
 * Message 1 carries the remaining milliseconds from ChallengeCountdownTask, message 2 the
 * milliseconds left before auto-submit, and message 6 tells it to draw the activity's
 * countdownSeconds field. Read left to right, dayText and hourText show the tens and units of
 * minutes, and minuteText and secondText the tens and units of seconds.
 */
package com.welvirex.travelTest.activity;

import android.os.Handler;
import android.os.Message;

/**
 *
 * 计时器
 */

class ChallengeTimerHandler extends Handler {
    final ChallengeActivity activity;
    ChallengeTimerHandler(ChallengeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // Milliseconds become whole seconds by truncation; for example 125000 ms gives
                // time 125, minute 2 and second 5.
                long time = (long) msg.obj / 1000;
                int second = (int) (time % 60);
                int minute = (int) (time / 60);

                // Below one second the countdown stops, and clearing timeLimited ends
                // ChallengeCountdownTask's rescheduling.
                if (time < 1) {
                    activity.secondText.setText(second + "");
                    activity.timeLimited = false;
                    // A negative value just shows 0. Exactly 0 opens the countdown popup and
                    // removes any pending timeoutRunnable.
                    if (time < 0) {
                        activity.secondText.setText("0");
                    } else {
                        activity.showCountdownPopup();
                        removeCallbacks(
                                activity.timeoutRunnable);
                    }
                } else {
                    // Seconds fill minuteText and secondText, so 7 shows 0 and 7 and 45 shows 4
                    // and 5. The zeros written to hourText and dayText are then overwritten by the
                    // minute step below.
                    if (second < 10) {
                        activity.secondText.setText("" + second);
                        activity.minuteText.setText("0");
                        activity.hourText.setText("0");
                        activity.dayText.setText("0");
                    } else if (second >= 10 && second < 60) {
                        int shi = second % 10;
                        activity.secondText.setText("" + shi);
                        activity.minuteText.setText("" + second / 10);
                        activity.hourText.setText("0");
                        activity.dayText.setText("0");
                    }
                    // Minutes fill dayText and hourText, so 2 shows 0 and 2 and 37 shows 3 and 7.
                    // From 100 minutes dayText gets more than one digit; for example 125 shows 12
                    // and 5.
                    if (minute >=  10) {
                        int bai = minute % 10;
                        activity.hourText.setText("" + bai);
                        activity.dayText.setText("" + minute / 10);
                    } else if (minute < 10) {
                        activity.hourText.setText("" + minute);
                        activity.dayText.setText("0");
                    }
                }
                break;
            case 2:
                long timeWait = (long) msg.obj / 1000;
                // With under one second left it dismisses the popup, cancels the pending
                // countdownRunnable and submits. Otherwise it shows the whole seconds left, so
                // 9400 ms shows 9.
                if (timeWait < 1) {
                    activity.countdownText.setText("0秒后自动交卷！");
                    activity.countdownPopup.dismiss();
                    removeCallbacks(
                            activity.countdownRunnable);
                    activity.submitAnswers();
                } else {
                    activity.countdownText.setText(timeWait + "秒后自动交卷！");
                }
                break;
            // Same digit layout as message 1, but read from countdownSeconds.
            case 6:
                // Under a minute only the seconds digits change; for example 42 shows 0, 0, 4 and
                // 2.
                if (activity.countdownSeconds >= 0 && activity.countdownSeconds < 60) {//秒
                    activity.dayText.setText("0");
                    activity.hourText.setText("0");
                    if (activity.countdownSeconds >= 0 && activity.countdownSeconds < 10) {
                        activity.minuteText.setText("0");
                        activity.secondText.setText("" + activity.countdownSeconds);
                    } else {
                        activity.minuteText.setText((activity.countdownSeconds / 10) + "");
                        activity.secondText.setText((activity.countdownSeconds % 10) + "");
                    }
                } else if (activity.countdownSeconds >= 60 && activity.countdownSeconds < 3600) {//分
                    // Under ten minutes the minute count goes in hourText and dayText is 0; for
                    // example 425 s shows 0, 7, 0 and 5.
                    if ((activity.countdownSeconds / 60) >= 0 && (activity.countdownSeconds / 60) < 10) {
                        activity.dayText.setText("0");
                        activity.hourText.setText((activity.countdownSeconds / 60) + "");
                        if ((activity.countdownSeconds % 60) >= 0 && (activity.countdownSeconds % 60) < 10) {
                            activity.minuteText.setText("0");
                            activity.secondText.setText((activity.countdownSeconds % 60) + "");
                        } else {
                            activity.minuteText.setText(((activity.countdownSeconds % 60) / 10) + "");
                            activity.secondText.setText(((activity.countdownSeconds % 60) % 10) + "");
                        }
                    } else {
                        activity.dayText.setText("" + (activity.countdownSeconds / 60 / 10));
                        activity.hourText.setText("" + (activity.countdownSeconds / 60 % 10));
                        if ((activity.countdownSeconds % 60) >= 0 && (activity.countdownSeconds % 60) < 10) {
                            activity.minuteText.setText("0");
                            activity.secondText.setText("" + (activity.countdownSeconds % 60));
                        } else {
                            activity.minuteText.setText(((activity.countdownSeconds % 60) / 10) + "");
                            activity.secondText.setText(((activity.countdownSeconds % 60) % 10) + "");
                        }
                    }
                } else {
                    activity.dayText.setText("0");
                    activity.hourText.setText("0");
                    activity.minuteText.setText("0");
                    activity.secondText.setText("0");
                }
                break;
        }
    }
}
