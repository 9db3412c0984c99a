/*
 * Runs on the UI thread with a parsed code reply. Result 200 starts the countdown through
 * CountdownStartRunnable, 106 shows the server's message through ShowMessageRunnable, and other
 * codes do nothing.
 */
package com.welvirex.ui.activity;

import com.welvirex.bean.CodeBean;

class SendCodeResultRunnable implements Runnable {
    final SendCodeCallback callback;
    final CodeBean codeBean;
    SendCodeResultRunnable(SendCodeCallback callback, CodeBean codeBean) {
        this.callback = callback;
        this.codeBean = codeBean;
    }
    @Override
    public void run() {
        if (codeBean.getResultCode() == 200) {
            callback.activity.runOnUiThread(new CountdownStartRunnable(this));
        } else if (codeBean.getResultCode() == 106) {
            final String message = codeBean.getMessage();
            callback.activity.runOnUiThread(new ShowMessageRunnable(this, message));
        }
    }
}
