/*
 * Click listener for the third option: it reports R.id.concel with value 2 to the callback, then
 * dismisses the dialog.
 */
package com.welvirex.utils;

import android.app.Dialog;
import android.view.View;

import com.welvirex.R;

final class ThirdOptionListener implements View.OnClickListener {

    final com.welvirex.travelTest.utils.ValueChangeListener optionCallback;

    final Dialog dialog;

    ThirdOptionListener(com.welvirex.travelTest.utils.ValueChangeListener optionCallback, Dialog dialog){
        this.optionCallback = optionCallback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The callback runs before dismiss, while the dialog is still showing.
        optionCallback.onValueChanged(R.id.concel, 2);
        dialog.dismiss();
    }
}
