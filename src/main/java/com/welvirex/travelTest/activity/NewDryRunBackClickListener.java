/*
 * Back button handler for NewDryRunActivity that calls onBackPressed, so the activity's own
 * back-key handling applies rather than a bare finish.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class NewDryRunBackClickListener implements View.OnClickListener {

    final NewDryRunActivity activity;

    NewDryRunBackClickListener(NewDryRunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
