/*
 * Reacts to two dialog buttons reported through ValueChangeListener. The view with id concel calls
 * PayActivity.submitOrder and the confirm view finishes PayActivity. The value argument is
 * ignored, and any other id does nothing.
 */
package com.welvirex.ui.activity;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ValueChangeListener;

class DialogButtonListener extends ValueChangeListener {


    final PayActivity activity;

    DialogButtonListener(PayActivity payActivity) {
        this.activity=payActivity;
    }

    @Override
    public void onValueChanged(int id, int value) {
        super.onValueChanged(id, value);
        switch (id) {
            case R.id.concel:
                activity.submitOrder();
                break;
            case R.id.confirm:
                activity.finish();
                break;
        }
    }
}
