/*
 * Ticks the resend countdown once per second by reposting itself through the activity handler.
 */
package com.welvirex.ui.activity;

class CountdownTask implements Runnable {
  final LogoutActivity activity;

  CountdownTask(LogoutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.countdown--;
    // At zero it resets the count to 60 and re-enables resending instead of reposting, which ends
    // the loop. Starting from 60, the label shows 59s down to 1s, and the sixtieth run restores
    // the button.
    if (activity.countdown == 0) {
      activity.countdown = 60;
      activity.checkCodeText.setText("获取验证码");
      activity.checkEnabled = true;
    } else {
      activity.checkCodeText.setText(activity.countdown + "s");
      activity.handler.postDelayed(this, 1000);
    }
  }
}
