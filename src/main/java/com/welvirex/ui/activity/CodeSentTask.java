/*
 * Runs on the UI thread after a code was sent. It confirms with a toast, shows the remaining
 * seconds, blocks resending and starts the one-second countdown loop.
 */
package com.welvirex.ui.activity;

class CodeSentTask implements Runnable {
  final CodeRequestCallback parent;

  CodeSentTask(CodeRequestCallback parent) {
    this.parent = parent;
  }

  @Override
  public void run() {
    parent.activity.showToast("验证码已发送，请注意查收！");
    parent.activity.checkCodeText.setText(parent.activity.countdown + "s");
    parent.activity.checkEnabled = false;
    parent.activity.handler.postDelayed(parent.activity.timerTask, 1000);
  }
}
