/*
 * Redraws the four digit views of ExamAnswerActivity from a time value sent as message arg1, then
 * records that value as usedTime and passes the activity's uiHandler to CountdownTimer for the
 * next tick. Because it sets views, the Looper given to the constructor must be the main one.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.welvirex.travelTest.shenlun.utils.CountdownTimer;

class ExamAnswerTimerHandler extends Handler {
  final ExamAnswerActivity activity;

  ExamAnswerTimerHandler(ExamAnswerActivity activity, Looper looper) {
    super(looper);
    this.activity = activity;
  }
  
  @Override
  public void handleMessage(Message message) {
    // arg1 is formatted as "xx:yy"; each part is shown as two single digits
    String[] parts = CountdownTimer.formatTime(message.arg1).split(":");
    // The split must produce at least two parts; parts[0] feeds the minute digits and parts[1] the
    // second digits, and each must parse as an integer or parseInt throws.
    String seconds = parts[1];
    String minutes = parts[0];
    // Below ten seconds the single digit goes to tvSecond and the other views show 0; from ten up
    // the two digits are split across tvMinute and tvSecond.
    if (Integer.parseInt(seconds) < 10) {
      this.activity.tvDay.setText("0");
      this.activity.tvHour.setText("0");
      this.activity.tvMinute.setText("0");
      TextView textView = this.activity.tvSecond;
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append("");
      stringBuilder.append(Integer.parseInt(seconds));
      textView.setText(stringBuilder.toString());
    } else {
      this.activity.tvDay.setText("0");
      this.activity.tvHour.setText("0");
      TextView textView2 = this.activity.tvMinute;
      StringBuilder stringBuilder2 = new StringBuilder();
      stringBuilder2.append("");
      stringBuilder2.append(Integer.parseInt(seconds) / 10);
      textView2.setText(stringBuilder2.toString());
      TextView textView1 = this.activity.tvSecond;
      StringBuilder stringBuilder1 = new StringBuilder();
      stringBuilder1.append("");
      stringBuilder1.append(Integer.parseInt(seconds) % 10);
      textView1.setText(stringBuilder1.toString());
    } 
    // Each branch below sets all four views, so these values are what stays on screen: tvDay and
    // tvHour take the minute tens and units, tvMinute and tvSecond the second tens and units. For
    // "12:05" that is 1, 2, 0, 5; for "07:45" the first branch gives 0, 7, 4, 5.
    if (Integer.parseInt(minutes) < 10) {
      this.activity.tvDay.setText("0");
      TextView textView2 = this.activity.tvHour;
      StringBuilder stringBuilder2 = new StringBuilder();
      stringBuilder2.append("");
      stringBuilder2.append(Integer.parseInt(minutes));
      textView2.setText(stringBuilder2.toString());
      TextView textView = this.activity.tvMinute;
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append("");
      stringBuilder.append(Integer.parseInt(seconds) / 10);
      textView.setText(stringBuilder.toString());
      TextView textView1 = this.activity.tvSecond;
      StringBuilder stringBuilder1 = new StringBuilder();
      stringBuilder1.append("");
      stringBuilder1.append(Integer.parseInt(seconds) % 10);
      textView1.setText(stringBuilder1.toString());
    } else {
      TextView textView2 = this.activity.tvDay;
      StringBuilder stringBuilder3 = new StringBuilder();
      stringBuilder3.append("");
      stringBuilder3.append(Integer.parseInt(minutes) / 10);
      textView2.setText(stringBuilder3.toString());
      TextView textView = this.activity.tvHour;
      StringBuilder stringBuilder2 = new StringBuilder();
      stringBuilder2.append("");
      stringBuilder2.append(Integer.parseInt(minutes) % 10);
      textView.setText(stringBuilder2.toString());
      TextView textView1 = this.activity.tvMinute;
      StringBuilder stringBuilder1 = new StringBuilder();
      stringBuilder1.append("");
      stringBuilder1.append(Integer.parseInt(seconds) / 10);
      textView1.setText(stringBuilder1.toString());
      TextView textView3 = this.activity.tvSecond;
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append("");
      stringBuilder.append(Integer.parseInt(seconds) % 10);
      textView3.setText(stringBuilder.toString());
    } 
    // usedTime keeps the raw arg1 value rather than the formatted parts.
    this.activity.usedTime = message.arg1;
    // The next update depends on what scheduleTick sends to uiHandler after this message is
    // handled.
    CountdownTimer.scheduleTick(this.activity.uiHandler);
  }
}
