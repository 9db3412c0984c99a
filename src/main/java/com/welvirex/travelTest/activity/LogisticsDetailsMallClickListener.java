/*
 * Leaves the logistics detail screen for EnergyDrillingMallActivity through navigateTo, then
 * finishes the detail screen.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

/**
 * 跳转能量钻商城界面
 */
class LogisticsDetailsMallClickListener implements View.OnClickListener {
    final LogisticsDetailsActivity activity;

    LogisticsDetailsMallClickListener(LogisticsDetailsActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        activity.navigateTo(EnergyDrillingMallActivity.class);
        activity.finish();
    }
}
