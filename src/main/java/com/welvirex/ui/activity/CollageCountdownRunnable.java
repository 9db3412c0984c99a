/*
 * Performs one countdown tick. It sends code 3 to timerHandler, then posts the activity's
 * countdownTask again after 1000 ms.
 */
package com.welvirex.ui.activity;

import android.os.Message;

class CollageCountdownRunnable implements Runnable {
   final CollageSuccessActivity activity;

   CollageCountdownRunnable(CollageSuccessActivity activity) {
      this.activity = activity;
   }

   public void run() {
      Message msg = Message.obtain();
      msg.what = 3;
      this.activity.timerHandler.sendMessage(msg);
      // The repost comes after the message, so ticks keep running about once a second.
      this.activity.timerHandler.postDelayed(this.activity.countdownTask, 1000L);
   }
}
