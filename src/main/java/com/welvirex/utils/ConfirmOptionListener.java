/*
 * Register-button handler for the register dialog. It reports the confirm view id with value 1,
 * then dismisses. The listener is called without a null check.
 */
package com.welvirex.utils;

import android.app.Dialog;
import android.view.View;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ValueChangeListener;

final class ConfirmOptionListener implements View.OnClickListener {
    final ValueChangeListener optionCallback;
    final Dialog dialog;
    ConfirmOptionListener(ValueChangeListener optionCallback, Dialog dialog) {
        this.optionCallback = optionCallback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        optionCallback.onValueChanged(R.id.confirm,1);
        dialog.dismiss();
    }
}
