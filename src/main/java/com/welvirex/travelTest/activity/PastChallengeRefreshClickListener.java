/*
 * Click handler that starts the refresh layout's refresh with zero delay, so the layout's refresh
 * listener reloads the list.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class PastChallengeRefreshClickListener implements View.OnClickListener {
    final PastChallengeActivity activity;

    PastChallengeRefreshClickListener(PastChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mRefresh.autoRefresh(0);
    }
}
