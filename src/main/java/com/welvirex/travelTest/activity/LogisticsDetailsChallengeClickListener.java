/*
 * Leaves the logistics detail screen for ChallengeCompetitionActivity through navigateTo, then
 * finishes the detail screen.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

/**
 * 跳转挑战赛界面
 */

class LogisticsDetailsChallengeClickListener implements View.OnClickListener {
    final LogisticsDetailsActivity activity;

    LogisticsDetailsChallengeClickListener(LogisticsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.navigateTo(ChallengeCompetitionActivity.class);
        activity.finish();
    }
}
