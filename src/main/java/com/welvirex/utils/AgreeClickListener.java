/*
 * Click handler for one of the agreement dialog's agree buttons. It lets the user through only
 * after the shared checkbox is ticked. Dialogs.showAgreementDialog passes in the dialog's
 * checkbox, context, callback and the dialog itself.
 */
package com.welvirex.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.welvirex.R;

final class AgreeClickListener implements View.OnClickListener {
    final CheckBox checkBox;
    final Context context;
    final Dialogs.AgreementCallback callback;
    final Dialog dialog;
    AgreeClickListener(CheckBox checkBox, Context context, Dialogs.AgreementCallback callback, Dialog dialog) {
        this.checkBox = checkBox;
        this.context = context;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // An unticked box only shows the user_agree toast and leaves the dialog open. A ticked box
        // reports onAgreed(true) when a callback exists, then dismisses.
        if (!checkBox.isChecked()) {
            ToastUtils.showToastResId(context, R.string.user_agree);
        } else {
            if (callback != null) {
                callback.onAgreed(true);
            }
            dialog.dismiss();
        }
    }
}
