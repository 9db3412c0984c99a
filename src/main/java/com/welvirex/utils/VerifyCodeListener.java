package com.welvirex.utils;

import android.app.Dialog;

final class VerifyCodeListener implements VerifyCodeView.InputCompleteListener {
    final Dialog dialog;
    final BaseLogger callback;
    final VerifyCodeView codeView;
    VerifyCodeListener(Dialog dialog, BaseLogger callback, VerifyCodeView codeView) {
        this.dialog = dialog;
        this.callback = callback;
        this.codeView = codeView;
    }

    @Override
    public void onInputComplete() {
        // Closes first, then reports code 0 with the entered text and Dialogs.pendingCode, the key
        // the captcha was issued under.
        dialog.dismiss();
        callback.log(0, codeView.getEditContent(), Dialogs.pendingCode);

    }

    /**
     * Clearing the input does nothing.
     */
    @Override
    public void onInputCleared() {

    }
}
