/*
 * Back button handler for ObtainDiamondActivity that finishes the activity on any click.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class ObtainDiamondBackClickListener implements View.OnClickListener {

    final ObtainDiamondActivity activity;

    ObtainDiamondBackClickListener(ObtainDiamondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
