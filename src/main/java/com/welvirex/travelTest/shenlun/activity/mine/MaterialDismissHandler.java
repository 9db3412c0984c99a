/*
 * Closes the activity's downloadDialog when the watched value changes to 2; any other value only
 * gets the base class handling.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import com.welvirex.travelTest.utils.ValueChangeListener;

class MaterialDismissHandler extends ValueChangeListener {

    final CatoryCorrectMaterialActivity activity;

    MaterialDismissHandler(CatoryCorrectMaterialActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int oldVal, int newVal) {
        super.onValueChanged(oldVal, newVal);
        if (newVal == 2) {
            activity.downloadDialog.dismiss();
        }
    }
}
