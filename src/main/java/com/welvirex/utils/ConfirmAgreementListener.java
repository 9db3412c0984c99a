/*
 * Confirm handler for the logout dialog. It reports onAgreed(true) when a callback exists and
 * always dismisses the dialog afterwards.
 */
package com.welvirex.utils;

import android.app.Dialog;
import android.view.View;

final class ConfirmAgreementListener implements View.OnClickListener {
    final Dialogs.AgreementCallback callback;
    final Dialog dialog;
    ConfirmAgreementListener(Dialogs.AgreementCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if(callback != null){
            callback.onAgreed(true);
        }
        dialog.dismiss();
    }
}
