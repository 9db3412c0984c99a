/*
 * Closes ShenlunActivity by calling finish when the back view is clicked.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class ShenlunBackClickListener implements View.OnClickListener {

    final ShenlunActivity activity;

    ShenlunBackClickListener(ShenlunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
