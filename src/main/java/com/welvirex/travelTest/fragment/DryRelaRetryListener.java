/*
 * Asks DryRelaTestFragment for data again when clicked, leaving its current page index unchanged.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

class DryRelaRetryListener implements View.OnClickListener {
    final DryRelaTestFragment fragment;

    DryRelaRetryListener(DryRelaTestFragment dryRelaTestFragment) {
        this.fragment = dryRelaTestFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.requestData();
    }
}
