/*
 * Cancel handler for the logout dialog. It reports onAgreed(false) when a callback exists and
 * dismisses the dialog in either case.
 */
package com.welvirex.utils;

import android.app.Dialog;
import android.view.View;

final class CancelAgreementListener implements View.OnClickListener {
    final Dialogs.AgreementCallback callback;
    final Dialog dialog;
    CancelAgreementListener(Dialogs.AgreementCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if(callback != null){
            callback.onAgreed(false);
        }
        dialog.dismiss();
    }
}
