/*
 * Redraws the countdown on each message with code 3. It calls the activity's tickCountdown, then
 * writes the day, hour, minute and second fields to their text views, padded to at least two
 * digits. Other codes are ignored.
 */
package com.welvirex.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class CountdownHandler extends Handler {
   final CollageSuccessActivity activity;

   CountdownHandler(CollageSuccessActivity activity, Looper looper) {
      super(looper);
      this.activity = activity;
   }

   public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if(msg.what == 3) {
         // The texts show the fields as they stand after this call.
         this.activity.tickCountdown();
         // Values below 10 get a leading zero, so 7 shows as 07, 12 as 12, and 100 days stays 100.
         if(this.activity.days < 10L) {
            this.activity.tvDay.setText("0" + this.activity.days);
         } else {
            this.activity.tvDay.setText("" + this.activity.days);
         }

         if(this.activity.hours < 10L) {
            this.activity.tvHour.setText("0" + this.activity.hours);
         } else {
            this.activity.tvHour.setText("" + this.activity.hours);
         }

         if(this.activity.minutes < 10L) {
            this.activity.tvMinute.setText("0" + this.activity.minutes);
         } else {
            this.activity.tvMinute.setText("" + this.activity.minutes);
         }

         if(this.activity.seconds < 10L) {
            this.activity.tvSecond.setText("0" + this.activity.seconds);
         } else {
            this.activity.tvSecond.setText("" + this.activity.seconds);
         }
      }

   }
}
