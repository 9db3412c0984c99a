/*
 * Dispatches the exam clock messages. Code 1 carries the remaining answer time in milliseconds and
 * drives the digit views, ending in the time-up popup at zero. Codes 2 and 3 carry the hand-in
 * countdown: they refresh the countdown text and repost activity.countdownRunnable after one
 * second, so ticking stops only when a reading under one second arrives, which dismisses the popup
 * and submits answers. The handler reads and writes activity fields directly (tempmMillis, mks_cs,
 * isVisible, isStarted), so those fields must be set before messages arrive.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.welvirex.constants.ActionKeys;

import org.greenrobot.eventbus.EventBus;

class ExamTimerHandler extends Handler {
   final ExamAnswerActivity activity;
   ExamTimerHandler(ExamAnswerActivity examAnswerActivity) {
       // The no-argument Handler constructor binds to the Looper of the thread that creates this
       // object, and handleMessage runs there.
       super();
       this.activity = examAnswerActivity;
       
   }

   @Override
   public void handleMessage(Message msg)
   {
       switch (msg.what)
       {
           case 1:
               activity.tempmMillis = (Long) msg.obj;
               if (activity.startTime!=-1){
                   // Elapsed whole seconds since startTime; skipped while startTime is -1.
                   activity.mks_cs= (int) ((System.currentTimeMillis() - activity.startTime) / 1000);
               }

               // Worked example: 754000 ms is 754 s, giving second 34 and minute 12, shown as 1 2
               // : 3 4 across tvDay, tvHour, tvMinute, tvSecond.
               Long millis = (Long) msg.obj;
               int second = (int) ((millis / 1000) % 60);
               int minute = (int) ((millis / 1000) / 60);//分
               long day = (millis / 1000) / 60 % 60;

               // Anything under one second counts as time up; the extra step runs only while the
               // activity is resumed.
               if (millis/1000<1){
                   activity.tvSecond.setText("0");
                   activity.showTimeUpPopup();
                   if (activity.isResumed){
                       activity.onTimeUpWhileResumed();
                   }
               }else {

                   // The seconds branches reset the higher digits to 0 first; the minute branches
                   // below then overwrite tvHour and tvDay, so this order matters.
                   if (second < 10) {
                       activity.tvSecond.setText("" + second);
                       activity.tvMinute.setText("0");
                       activity.tvHour.setText("0");
                       activity.tvDay.setText("0");

                   } else if (second >= 10 && second < 60) {
                       int b = second % 10;
                       activity.tvSecond.setText("" + b);
                       activity.tvMinute.setText("" + second / 10);
                       activity.tvHour.setText("0");
                       activity.tvDay.setText("0");
                   }
                   // Three-digit minutes use the extra tvDay2 view, e.g. 125 minutes shows 1, 2, 5
                   // in tvDay2, tvDay, tvHour.
                   if (minute >= 100) {
                       activity.tvDay2.setVisibility(View.VISIBLE);
                       int a = minute % 10;
                       activity.tvHour.setText("" + a);
                       activity.tvDay.setText("" + minute / 10 % 10);
                       activity.tvDay2.setText("" + minute / 100 % 10);
                   } else if (minute >= 10 && minute < 100) {
                       activity.tvDay2.setVisibility(View.GONE);
                       int a = minute % 10;
                       activity.tvHour.setText("" + a);
                       activity.tvDay.setText("" + minute / 10);
                   } else if (minute < 10) {
                       activity.tvHour.setText("" + minute);
                       activity.tvDay.setText("0");
                   }
               }
               break;


           case 2:
               // Remaining countdown in whole seconds; e.g. 4500 ms truncates to 4.
               long countdownTime0 = (Long)msg.obj / 1000;
               if (countdownTime0<1){
                   activity.countdownText.setText("0秒后自动交卷！");
                   if (!activity.isFinishing())
                       activity.popupWindow.dismiss();
                   // Removing the pending runnable stops further ticks before the answers are
                   // submitted.
                   removeCallbacks(activity.countdownRunnable);
                   activity.submitMockAnswers();
               }else {
                   activity.countdownText.setText(countdownTime0 + "秒后自动交卷！");

                   activity.countdownHandler.postDelayed(activity.countdownRunnable, 1000);
               }

               break;
           case 3:

               long countdownTime2 = (Long)msg.obj / 1000;
               if (countdownTime2<1){
                   activity.countdownText.setText("0秒后自动交卷！");
                   if (!activity.isFinishing())
                       activity.popupWindow.dismiss();
                   // When visible, answers are submitted here only if the exam has not already
                   // been marked started; the close event is posted either way in this branch.
                   if (activity.isVisible){
                       if (!activity.isStarted){
                           activity.submitMockAnswers();
                       }
                       EventBus.getDefault().post(ActionKeys.EXAMINATION_CLOSE_ACTION);
                   }else {
                       activity.submitMockAnswers();
                   }

               }else {
                   activity.countdownText.setText(countdownTime2 + "秒后自动交卷！");

                   activity.countdownHandler.postDelayed(activity.countdownRunnable, 1000);
               }

               break;
       }
   }



}
