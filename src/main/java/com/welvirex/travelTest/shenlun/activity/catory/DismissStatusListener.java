/*
 * Closes CatoryDetailsActivity's dialog whenever a watched status value changes to 2, after the
 * base ValueChangeListener handling has run; any other new value is ignored.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import com.welvirex.travelTest.utils.ValueChangeListener;

class DismissStatusListener extends ValueChangeListener {
    final CatoryDetailsActivity activity;

    DismissStatusListener(CatoryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int oldValue, int newValue) {
        super.onValueChanged(oldValue, newValue);
        if (newValue == 2) {
            activity.dialog.dismiss();
        }
    }
}
