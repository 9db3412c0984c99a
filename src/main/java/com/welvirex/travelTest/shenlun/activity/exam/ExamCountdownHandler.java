/*
 * Drives the timers of ExamDetailsActivity from messages whose what code picks the mode: 0 counts
 * down to the moment answering opens, 1 shows the time left in the exam, and 2 and 3 run a seconds
 * countdown in autoSubmitText before the exam is submitted or the screen is closed. Each message
 * first refreshes the activity's nowSeconds, and every mode reads and writes the activity's fields
 * directly. Any other code does nothing beyond that refresh.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.welvirex.constants.ActionKeys;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;
import java.util.TimeZone;

class ExamCountdownHandler extends Handler {
  final ExamDetailsActivity activity;

  ExamCountdownHandler(ExamDetailsActivity activity) {
    this.activity = activity;
  }
  
  @Override
  @RequiresApi(api = 17)
  public void handleMessage(Message message) {
    // All modes measure against this value in whole epoch seconds, so examEndTime and endTime must
    // be in seconds too.
    this.activity.nowSeconds = Long.valueOf(System.currentTimeMillis() / 1000L);
    // Mode 0 switches the shared formatter to UTC while formatting, so the default zone is
    // restored here on every message.
    this.activity.timeFormat.setTimeZone(TimeZone.getDefault());
    switch (message.what) {
      default:
        return;
      case 3: {
        // auto-submit countdown that closes the exam when it runs out
        this.activity.lostTimeRela.setVisibility(View.GONE);
        // message.obj must be a Long holding milliseconds; integer division drops the remainder,
        // so 4999 ms shows 4 seconds and anything under 1000 ms ends the countdown.
        long seconds = ((Long) message.obj).longValue() / 1000L;
        if (seconds < 1L) {
          this.activity.autoSubmitText.setText("0秒后自动交卷！");
          if (!this.activity.isFinishing())
            this.activity.autoSubmitDialog.dismiss(); 
          // The activity finishes and EXAMINATION_CLOSE_ACTION is posted so subscribers learn the exam has
          // closed.
          this.activity.finish();
          EventBus.getDefault().post(ActionKeys.EXAMINATION_CLOSE_ACTION);
          return;
        } 
        this.activity.autoSubmitText.setText(seconds + "秒后自动交卷！");
        // The next update comes from autoSubmitRunnable, posted on autoSubmitView one second
        // later.
        this.activity.autoSubmitView.postDelayed(this.activity.autoSubmitRunnable, 1000L);
        return;
      }
      case 2: {
        // auto-submit countdown that submits the exam when it runs out
        this.activity.lostTimeRela.setVisibility(View.GONE);
        long seconds = ((Long) message.obj).longValue() / 1000L;
        if (seconds < 1L) {
          this.activity.autoSubmitText.setText("0秒后自动交卷！");
          this.activity.autoSubmitDialog.dismiss();
          removeCallbacks(this.activity.autoSubmitRunnable);
          // In this mode, running out of time submits the answers through submitExam instead of
          // closing the screen.
          this.activity.submitExam();
          return;
        } 
        this.activity.autoSubmitText.setText(seconds + "秒后自动交卷！");
        // Same one-second re-post as in the closing countdown.
        this.activity.autoSubmitView.postDelayed(this.activity.autoSubmitRunnable, 1000L);
        return;
      }
      case 1: {
        // remaining exam time
        this.activity.lostTimeRela.setVisibility(View.GONE);
        // remainingTime is in seconds; for example 754 gives seconds 34 and minutes 12, shown as 1
        // 2 on randomTvDay and randomTvHour and 3 4 on randomTvMinute and randomTvSecond.
        this.activity.remainingTime = Long.valueOf(this.activity.examEndTime - this.activity.nowSeconds);
        int seconds = (int)(this.activity.remainingTime % 60L);
        int minutes = (int)(this.activity.remainingTime / 60L);
        long minuteOfHour = this.activity.remainingTime / 60L % 60L;
        // Once the time is used up the display shows 0 seconds and onTimeUp runs; autoSubmit
        // starts only when autoSubmitOnTimeout is set and the activity is still open, and no
        // digits are redrawn after that.
        if (this.activity.remainingTime < 1L) {
          this.activity.randomTvSecond.setText("0");
          this.activity.onTimeUp();
          if (this.activity.autoSubmitOnTimeout && !this.activity.isFinishing())
            this.activity.autoSubmit(); 
          return;
        } 
        // remainingTime is at least 1 here, so seconds is in 0..59 and one of these two branches
        // always runs; in the first the tens digit shows 0.
        if (seconds < 10) {
          TextView textView1 = this.activity.randomTvSecond;
          StringBuilder stringBuilder1 = new StringBuilder();
          stringBuilder1.append("");
          stringBuilder1.append(seconds);
          textView1.setText(stringBuilder1.toString());
          this.activity.randomTvMinute.setText("0");
          this.activity.randomTvHour.setText("0");
          this.activity.randomTvDay.setText("0");
        } else if (seconds >= 10 && seconds < 60) {
          TextView textView1 = this.activity.randomTvSecond;
          StringBuilder stringBuilder1 = new StringBuilder();
          stringBuilder1.append("");
          stringBuilder1.append(seconds % 10);
          textView1.setText(stringBuilder1.toString());
          TextView textView2 = this.activity.randomTvMinute;
          StringBuilder stringBuilder2 = new StringBuilder();
          stringBuilder2.append("");
          stringBuilder2.append(seconds / 10);
          textView2.setText(stringBuilder2.toString());
          this.activity.randomTvHour.setText("0");
          this.activity.randomTvDay.setText("0");
        } 
        // Minutes fill randomTvDay and randomTvHour. randomTvDay2 is visible
        // only from 100 minutes up. For example, 125 shows 1, 2, 5.
        if (minutes >= 100) {
          this.activity.randomTvDay2.setVisibility(View.VISIBLE);
          TextView textView1 = this.activity.randomTvHour;
          StringBuilder stringBuilder1 = new StringBuilder();
          stringBuilder1.append("");
          stringBuilder1.append(minutes % 10);
          textView1.setText(stringBuilder1.toString());
          textView1 = this.activity.randomTvDay;
          stringBuilder1 = new StringBuilder();
          stringBuilder1.append("");
          stringBuilder1.append(minutes / 10 % 10);
          textView1.setText(stringBuilder1.toString());
          textView1 = this.activity.randomTvDay2;
          StringBuilder stringBuilder2 = new StringBuilder();
          stringBuilder2.append("");
          stringBuilder2.append(minutes / 100 % 10);
          textView1.setText(stringBuilder2.toString());
        } else if (minutes >= 10 && minutes < 100) {
          this.activity.randomTvDay2.setVisibility(View.GONE);
          TextView textView2 = this.activity.randomTvHour;
          StringBuilder stringBuilder2 = new StringBuilder();
          stringBuilder2.append("");
          stringBuilder2.append(minutes % 10);
          textView2.setText(stringBuilder2.toString());
          TextView textView1 = this.activity.randomTvDay;
          StringBuilder stringBuilder1 = new StringBuilder();
          stringBuilder1.append("");
          stringBuilder1.append(minutes / 10);
          textView1.setText(stringBuilder1.toString());
        } else if (minutes < 10) {
          TextView textView = this.activity.randomTvHour;
          StringBuilder stringBuilder = new StringBuilder();
          stringBuilder.append("");
          stringBuilder.append(minutes);
          textView.setText(stringBuilder.toString());
          this.activity.randomTvDay.setText("0");
        } 
        return;
      }
      case 0:
        break;
    } 
    // time left until the exam may be started
    long remaining = this.activity.endTime - this.activity.nowSeconds;
    if (this.activity.nowSeconds.longValue() <= this.activity.endTime) {
      if (remaining > 0L) {
        // The seconds become a Date offset from the epoch and are formatted in UTC so the time
        // fields read as a duration; formatting in the default zone would shift them by the zone
        // offset. The first three characters of the result are cut off before display.
        Date date = new Date(remaining * 1000L);
        this.activity.timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String str = this.activity.timeFormat.format(date);
        this.activity.timeFormat.setTimeZone(TimeZone.getDefault());
        this.activity.loseTimeText.setText(str.substring(3, str.length()));
        // Until that moment the answer button stays inactive and the waiting row is shown.
        this.activity.btnAnswer.setClickable(false);
        this.activity.lostTimeRela.setVisibility(View.VISIBLE);
        return;
      } 
      // Exactly at endTime the waiting countdown stops and the exam timer takes over:
      // showRemainingTime gets the seconds left until examEndTime, and countdownTask is scheduled
      // at once and then every 1000 ms.
      this.activity.stopCountdown();
      this.activity.onTimeUp();
      this.activity.showRemainingTime(Long.valueOf(this.activity.examEndTime - this.activity.nowSeconds.longValue()), true);
      Date endDate = new Date(this.activity.examEndTime - this.activity.nowSeconds.longValue());
      this.activity.timeFormat.format(endDate);
      this.activity.countdownTimer.schedule(this.activity.countdownTask, 0L, 1000L);
      this.activity.btnAnswer.setClickable(true);
      this.activity.lostTimeRela.setVisibility(View.GONE);
      return;
    } 
    // Past endTime the same switch happens, with onTimeUp called before stopCountdown rather than
    // after.
    this.activity.onTimeUp();
    this.activity.stopCountdown();
    this.activity.showRemainingTime(Long.valueOf(this.activity.examEndTime - this.activity.nowSeconds.longValue()), true);
    this.activity.countdownTimer.schedule(this.activity.countdownTask, 0L, 1000L);
    this.activity.btnAnswer.setClickable(true);
    this.activity.lostTimeRela.setVisibility(View.GONE);
  }
}
