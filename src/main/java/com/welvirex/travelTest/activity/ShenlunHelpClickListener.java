/*
 * Reloads the ShenlunActivity list on click by calling the activity's loadFirstPage.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class ShenlunHelpClickListener implements View.OnClickListener {

    final ShenlunActivity activity;

    ShenlunHelpClickListener(ShenlunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadFirstPage();
    }

}
