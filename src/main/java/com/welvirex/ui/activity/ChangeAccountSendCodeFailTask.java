/*
 * Runs on the UI thread when the send-code reply has a result code other than 200. It makes the
 * disabled send button clickable again and shows the server message from the bean.
 */
package com.welvirex.ui.activity;

import com.welvirex.bean.CodeBean;

class ChangeAccountSendCodeFailTask implements Runnable {
    final ChangeAccountSendCodeHttpCallback callback;
    final CodeBean bean;

    ChangeAccountSendCodeFailTask(ChangeAccountSendCodeHttpCallback callback, CodeBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void run() {
        if (callback.isPhone) {
            callback.activity.newSendButton.setClickable(true);
        } else {
            callback.activity.sendButton.setClickable(true);
        }
        callback.activity.showToast(bean.getMessage());
    }
}
