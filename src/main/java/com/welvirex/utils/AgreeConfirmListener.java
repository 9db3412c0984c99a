/*
 * Click handler for the second agree button, the one shown for type "2" in
 * Dialogs.showAgreementDialog. It uses the same checkbox as the first button and only accepts once
 * that box is ticked.
 */
package com.welvirex.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.welvirex.R;

final class AgreeConfirmListener implements View.OnClickListener {
    final CheckBox checkBox;
    final Context context;
    final Dialogs.AgreementCallback callback;
    final Dialog dialog;
    AgreeConfirmListener(CheckBox checkBox, Context context, Dialogs.AgreementCallback callback, Dialog dialog) {
        this.checkBox = checkBox;
        this.context = context;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Without a tick the user_agree toast is shown and nothing else happens. With a tick a
        // non-null callback gets onAgreed(true) before the dialog is dismissed.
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
