/*
 * Closes DryRelaTestActivity when the view this listener is attached to is clicked.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class FinishDryRelaTestClickListener implements View.OnClickListener {
    final DryRelaTestActivity activity;

    FinishDryRelaTestClickListener(DryRelaTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
