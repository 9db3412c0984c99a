/*
 * Shows a message from the send-code reply as a toast, reaching the activity through its parent's
 * callback.
 */
package com.welvirex.ui.activity;

class ShowMessageRunnable implements Runnable {
    final SendCodeResultRunnable parent;
    final String message;
    ShowMessageRunnable(SendCodeResultRunnable parent, String message) {
        this.parent = parent;
        this.message = message;
    }
    @Override
    public void run() {
        parent.callback.activity.showToast(message);
    }
}
