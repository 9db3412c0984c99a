/*
 * Click listener for the second option: it reports R.id.confirm with value 1 to the callback, then
 * dismisses the dialog.
 */
package com.welvirex.utils;

import android.app.Dialog;
import android.view.View;

import com.welvirex.R;

final class SecondOptionListener implements View.OnClickListener {

    final com.welvirex.travelTest.utils.ValueChangeListener optionCallback;

    final Dialog dialog;

    SecondOptionListener(com.welvirex.travelTest.utils.ValueChangeListener optionCallback, Dialog dialog){
        this.optionCallback = optionCallback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The callback runs before dismiss, while the dialog is still showing.
        optionCallback.onValueChanged(R.id.confirm, 1);
        dialog.dismiss();
    }
}
