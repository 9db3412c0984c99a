/*
 * Click listener for the first option: it reports R.id.confirm with value 0 to the callback, then
 * dismisses the dialog.
 */
package com.welvirex.utils;

import android.app.Dialog;
import android.view.View;

import com.welvirex.R;

final class FirstOptionListener implements View.OnClickListener {

    final com.welvirex.travelTest.utils.ValueChangeListener optionCallback;

    final Dialog dialog;

    FirstOptionListener(com.welvirex.travelTest.utils.ValueChangeListener optionCallback, Dialog dialog){
        this.optionCallback = optionCallback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The callback runs before dismiss, while the dialog is still showing.
        optionCallback.onValueChanged(R.id.confirm, 0);
        dialog.dismiss();
    }
}
