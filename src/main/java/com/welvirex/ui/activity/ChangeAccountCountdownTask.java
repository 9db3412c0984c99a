/*
 * Counts down the current-phone send button once per second, reposting itself on uiHandler until
 * the counter reaches zero.
 */
package com.welvirex.ui.activity;

class ChangeAccountCountdownTask implements Runnable {
    final ChangeAccountActivity activity;

    ChangeAccountCountdownTask(ChangeAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countdownSeconds--;
        // Example: starting at 60, the sixtieth tick reaches 0. The counter is reset to 60, the
        // button becomes clickable with its fixed label, and nothing is reposted.
        if (activity.countdownSeconds == 0) {
            activity.countdownSeconds = 60;
            activity.sendButton.setClickable(true);
            activity.sendButton.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
            activity.checkEnabled = true;
        } else {
            activity.sendButton.setText(activity.countdownSeconds + "s");
            activity.uiHandler.postDelayed(this, 1000L);
        }
    }
}
