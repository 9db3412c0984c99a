/*
 * Dismisses the adapter's dialog once a watched value changes to 2; any other value only reaches
 * the superclass handler.
 */
package com.welvirex.travelTest.adapter;

import com.welvirex.travelTest.utils.ValueChangeListener;

class DryRelaDismissListener extends ValueChangeListener {

    final DryRelaTestListAdapter adapter;

    DryRelaDismissListener(DryRelaTestListAdapter dryRelaTestListAdapter) {
        adapter = dryRelaTestListAdapter;
    }

    @Override
    public void onValueChanged(int currentValue, int newValue) {
        super.onValueChanged(currentValue, newValue);
        if (newValue == 2) {
            // Requires adapter.dialog to be assigned before the value can reach 2.
            adapter.dialog.dismiss();
        }
    }
}
