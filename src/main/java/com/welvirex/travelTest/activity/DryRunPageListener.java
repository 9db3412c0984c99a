package com.welvirex.travelTest.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps NewDryRunActivity.position on the selected tab, so "往期" opens the past list of that tab.
 */
class DryRunPageListener implements ViewPager.OnPageChangeListener {
    final NewDryRunActivity activity;

    DryRunPageListener(NewDryRunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.position = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
