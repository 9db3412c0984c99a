/*
 * Click listener that reports onAgreed(false) when a callback is present, then dismisses the
 * dialog either way.
 */
package com.welvirex.utils;

import android.app.Dialog;
import android.view.View;

final class ResultConfirmListener implements View.OnClickListener {

    final Dialogs.AgreementCallback resultCallback;

    final Dialog dialog;

    ResultConfirmListener(Dialogs.AgreementCallback resultCallback, Dialog dialog){
        this.resultCallback = resultCallback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (resultCallback != null) {
            resultCallback.onAgreed(false);
        }
        dialog.dismiss();
    }
}
