/*
 * Drives the dry-run exam screen from messages on DryRunAnswerActivity's handler. Code 0 shows the
 * wait before the start, 1 redraws the remaining-time digits on each tick, and 2 counts down to
 * automatic submission. Code 3 checks whether the exam has begun and starts ticking, 4 binds the
 * loaded paper, and 5 draws the digits alone. It reads and writes activity fields such as
 * startTime, endTime, remainingTime and countingDown, which are shared with DryRunEndRunnable, the
 * runnable that posts code 1.
 */
package com.welvirex.travelTest.activity;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.welvirex.R;
import com.welvirex.travelTest.data.bean.DryRunAnswerBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

class DryRunMainHandler extends Handler {
    final  DryRunAnswerActivity activity;
     DryRunMainHandler(DryRunAnswerActivity activity) {
        this.activity = activity;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Each view is looked up once and cached in its activity field, so later messages reuse
        // it.
        if (activity.randomTvSecond == null) {
            activity.randomTvSecond = (TextView) activity.findViewById(R.id.random_tv_second);
        }
        if (activity.randomTvMinute == null) {
            activity.randomTvMinute = (TextView) activity.findViewById(R.id.random_tv_minute);
        }
        if (activity.randomTvHour == null) {
            activity.randomTvHour = (TextView) activity.findViewById(R.id.random_tv_hour);
        }
        if (activity.randomTvDay == null) {
            activity.randomTvDay = (TextView) activity.findViewById(R.id.random_tv_day);
        }
        if (activity.randomTvDay2 == null) {
            activity.randomTvDay2 = (TextView) activity.findViewById(R.id.random_tv_day2);
        }
        if (activity.mSubmissionBtn == null) {
            activity.mSubmissionBtn = (Button) activity.findViewById(R.id.mSubmission_btn);
        }

        switch (msg.what) {
            case 0:
                // Once the current time is past startTime, nothing is done here. Otherwise a
                // positive msg.obj is the milliseconds left before the start.
                if (System.currentTimeMillis() > activity.startTime) {
                  
                } else if ((Long) msg.obj > 0){
                    // Formatting a duration as a date in GMT+0 gives its parts with no zone
                    // offset, and substring(3) drops the hours. For example, 125000 ms gives
                    // "00:02:05" and shows "02:05".
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                    String time = simpleDateFormat.format(new Date((Long) msg.obj));
                    activity.loseTimeText.setText(time.substring(3,time.length()));
                    activity.lostTimeRela.setVisibility(View.VISIBLE);
                } else {

                    // Zero or less means the start has arrived: the wait banner is hidden, the
                    // start popup is shown and the countdown is cancelled.
                    activity.lostTimeRela.setVisibility(View.GONE);
                    activity.showStartPopup();
                    activity.cancelCountdown();
                }
                break;


                // case 1:改变剩余时间
            case 1:

                // Code 1 does nothing when fromDryRela is set.
                if(!activity.fromDryRela){

                activity.lostTimeRela.setVisibility(View.GONE);
                long remainedTime = (Long) msg.obj;

                // Either branch leaves the submit button enabled with the added_color background.
                if (remainedTime < 1800000) {
                    activity.mSubmissionBtn.setEnabled(true);
                    activity.mSubmissionBtn.setBackgroundResource(R.color.added_color);
                } else {
                    activity.mSubmissionBtn.setBackgroundResource(R.color.added_color);
                    activity.mSubmissionBtn.setEnabled(true);
                }

                // exitAllowed becomes true only after more than 30 minutes (1,800,000 ms) have
                // passed since startTime.
                if (System.currentTimeMillis() - activity.startTime > 30 * 60 * 1000) {
                    activity.exitAllowed = true;
                } else activity.exitAllowed = false;

                // secondTime is the seconds within the minute; minuteTime is the total minutes,
                // not wrapped at 60.
                int secondTime = (int) ((remainedTime / 1000) % 60);
                int minuteTime = (int) ((remainedTime / 1000) / 60);
                long hourTime = ((remainedTime / 1000) / 60) % 60;

                // Under one second left, the display shows 0 and countingDown is cleared so
                // DryRunEndRunnable stops reposting. The time-up popup then opens, and any pending
                // endRunnable post on this handler is removed.
                if ((remainedTime / 1000) < 1) {
                    activity.randomTvSecond.setText("0");
                    activity.countingDown = false;
                    activity.showTimeUpPopup();
                    removeCallbacks(activity.endRunnable);
                } else {
                    // The digit views hold, from right to left: randomTvSecond units of seconds,
                    // randomTvMinute tens of seconds, randomTvHour units of minutes, randomTvDay
                    // tens of minutes and randomTvDay2 hundreds of minutes. For 3725000 ms, 3725 s
                    // gives secondTime 5 and minuteTime 62, shown as 6, 2, 0, 5 from randomTvDay
                    // down to randomTvSecond.
                    if (secondTime < 10) {
                        activity.randomTvSecond.setText(secondTime + "");
                        activity.randomTvMinute.setText("0");
                        activity.randomTvHour.setText("0");
                        activity.randomTvDay.setText("0");
                    } else if (secondTime >= 10 && secondTime < 60) {
                        activity.randomTvSecond.setText(secondTime % 10 + "");
                        activity.randomTvMinute.setText(secondTime / 10 + "");
                        activity.randomTvHour.setText("0");
                        activity.randomTvDay.setText("0");
                    }
                    // randomTvDay2 is shown only for 100 minutes or more; 125 minutes fills 1, 2,
                    // 5. It is hidden from 10 to 99, and under 10 its visibility is left as it
                    // was.
                    if (minuteTime >= 100) {
                        activity.randomTvDay2.setVisibility(View.VISIBLE);
                        activity.randomTvHour.setText(minuteTime % 10 + "");
                        activity.randomTvDay.setText((minuteTime / 10) % 10 + "");
                        activity.randomTvDay2.setText((minuteTime / 100) % 10 + "");
                    } else if (minuteTime >= 10 && minuteTime < 100) {
                        activity.randomTvDay2.setVisibility(View.GONE);
                        activity.randomTvHour.setText(minuteTime % 10 + "");
                        activity.randomTvDay.setText((minuteTime / 10) + "");
                    } else if (minuteTime < 10) {
                        activity.randomTvHour.setText(minuteTime + "");
                        activity.randomTvDay.setText("0");
                    }
                }

            }break;

            case 2:
                // Code 2 marks a submission as pending and shows the seconds left. Like code 1, it
                // is skipped when fromDryRela is set.
                if(!activity.fromDryRela){
                activity.submitPending = true;

                long pendingTime = ((Long) msg.obj) / 1000;
                // Under one second, for example 900 ms giving 0, the menu popup is closed, any
                // pending timeUpRunnable post is removed and the answers are submitted.
                if (pendingTime < 1) {
                    activity.popupTextView.setText("0秒后自动交卷！");
                    activity.moreMenuPopup.dismiss();
                    removeCallbacks(activity.timeUpRunnable);
                    activity.submitAnswers();
                } else {
                    activity.popupTextView.setText(pendingTime + "秒后自动交卷！");
                }


            }
                break;

                // 3：开启大赛
            case 3:
                activity.nowTime = System.currentTimeMillis();
                long startSeconds = activity.startTime / 1000;
                long nowSeconds = activity.nowTime / 1000;

                // Once startTime has passed, remainingTime becomes endTime minus now (5400000 ms
                // for 90 minutes left), and the first tick is posted one second later.
                if (activity.startTime <= activity.nowTime) {
                    activity.mSubmissionBtn.setEnabled(true);
                    activity.mSubmissionBtn.setBackgroundResource(R.color.added_color);
                    activity.remainingTime = activity.endTime - activity.nowTime;
                    activity.countingDown = true;

                    activity.mainHandler.postDelayed(activity.endRunnable, 1000);
                    removeCallbacks(activity.startRunnable);
                    activity.preferences.putBoolean("dryRunFlag", true);

                } else {

                    // Before the start, the submit button is disabled and given the notAdded_color
                    // background.
                    activity.mSubmissionBtn.setBackgroundResource(R.color.notAdded_color);
                    activity.mSubmissionBtn.setEnabled(false);
                }
                break;

                case 4:
                    // The loaded paper is kept in paperBean before bindPaperData fills the screen
                    // from it.
                    DryRunAnswerBean paperBeans = (DryRunAnswerBean) msg.obj;
                    activity.paperBean = paperBeans;
                    activity.bindPaperData(paperBeans);
                    break;

                case 5:

                    // Code 5 draws the same digits as code 1 but without the end check, button
                    // changes or fromDryRela check. For example, 600000 ms is 600 s, which is 0
                    // seconds and 10 minutes, shown as 1, 0, 0, 0.
                    long remainedSeconds = (Long) msg.obj / 1000;

                    int secondTime = (int) (remainedSeconds % 60);
                    int minuteTime = (int) (remainedSeconds / 60);
                    long hourTime = (remainedSeconds / 60) % 60;

                    if (secondTime < 10) {
                        activity.randomTvSecond.setText(secondTime + "");
                        activity.randomTvMinute.setText("0");
                        activity.randomTvHour.setText("0");
                        activity.randomTvDay.setText("0");
                    } else if (secondTime >= 10 && secondTime < 60) {
                        activity.randomTvSecond.setText(secondTime % 10 + "");
                        activity.randomTvMinute.setText(secondTime / 10 + "");
                        activity.randomTvHour.setText("0");
                        activity.randomTvDay.setText("0");
                    }
                    if (minuteTime >= 100) {
                        activity.randomTvDay2.setVisibility(View.VISIBLE);
                        activity.randomTvHour.setText(minuteTime % 10 + "");
                        activity.randomTvDay.setText((minuteTime / 10) % 10 + "");
                        activity.randomTvDay2.setText((minuteTime / 100) % 10 + "");
                    } else if (minuteTime >= 10 && minuteTime < 100) {
                        activity.randomTvDay2.setVisibility(View.GONE);
                        activity.randomTvHour.setText(minuteTime % 10 + "");
                        activity.randomTvDay.setText((minuteTime / 10) + "");
                    } else if (minuteTime < 10) {
                        activity.randomTvHour.setText(minuteTime + "");
                        activity.randomTvDay.setText("0");
                    }


                    break;


            default:
                break;

        }
    }

}
